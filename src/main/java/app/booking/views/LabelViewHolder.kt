/*
 * Binds a review-order label item by handing its label to the info text view's setText, changing
 * nothing else.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import app.binding.InfoIconBinding
import app.ticketdetails.ReviewOrderItem

class LabelViewHolder(
    private val binding: InfoIconBinding
) : BaseViewHolder<ReviewOrderItem.LabelItem>(binding.root) {
    override fun bind(data: ReviewOrderItem.LabelItem) {
        binding.infoText.setText(data.label)
    }
}
