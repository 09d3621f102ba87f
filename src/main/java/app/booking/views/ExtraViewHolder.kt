package app.booking.views

import ui.holder.BaseViewHolder
import app.binding.ExtraItemBinding
import app.ticketdetails.ReviewOrderItem

class ExtraViewHolder(
    private val binding: ExtraItemBinding
) : BaseViewHolder<ReviewOrderItem.ExtraItem>(binding.root) {
    override fun bind(data: ReviewOrderItem.ExtraItem) {
        // A null extraData skips setData, leaving the view as it was last set.
        data.extraData?.let { binding.ticketExtraView.setData(it) }
    }
}
