package app.booking.views

import app.adapter.BaseViewHolder
import app.binding.BodyTextBinding
import app.ticketdetails.ReviewOrderItem

class BodyTextViewHolder(private val binding: BodyTextBinding)
    : BaseViewHolder<ReviewOrderItem.SummaryItem>(binding.root) {
    /**
     * Header and body are both set on every bind, whatever their values.
     */
    override fun bind(data: ReviewOrderItem.SummaryItem) {
        binding.summary.setHeader(data.headerStyle, data.headerText)
        binding.summary.setBodyText(data.bodyText)
    }
}
