/*
 * Works like the surface divider holder, but for ListDividerItem. Each bind just applies
 * dividerStyle to the divider view.
 */
package app.booking.views

import app.binding.ListDividerBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderItem

class ListDividerViewHolder(private val binding: ListDividerBinding) :
    BaseViewHolder<ReviewOrderItem.ListDividerItem>(binding.root) {

    override fun bind(data: ReviewOrderItem.ListDividerItem) {
        binding.divider.setDividerStyle(data.dividerStyle)
    }
}
