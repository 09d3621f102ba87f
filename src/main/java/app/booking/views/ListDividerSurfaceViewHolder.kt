/*
 * Each bind only copies the item's dividerStyle onto the divider view; no other state is kept, so
 * every bind fully restyles it.
 */
package app.booking.views

import app.binding.ListDividerSurfaceBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderItem

class ListDividerSurfaceViewHolder(private val binding: ListDividerSurfaceBinding) :
    BaseViewHolder<ReviewOrderItem.ListDividerSurfaceItem>(binding.root) {

    override fun bind(data: ReviewOrderItem.ListDividerSurfaceItem) {
        binding.divider.setDividerStyle(data.dividerStyle)
    }
}
