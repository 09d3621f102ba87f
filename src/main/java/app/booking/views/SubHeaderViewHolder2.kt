/*
 * Binds a review-order sub-header row by writing the item's title into the header view; it keeps
 * no other state.
 */
package app.booking.views

import app.binding.DetailsHeaderBinding
import app.ticketdetails.ReviewOrderItem
import ui.holder.BaseViewHolder

class SubHeaderViewHolder2(private val binding: DetailsHeaderBinding) : BaseViewHolder<ReviewOrderItem.SubHeader>(
    binding.root
) {
    override fun bind(data: ReviewOrderItem.SubHeader) {
        binding.headerTitle.setTitleText(data.title)
    }
}
