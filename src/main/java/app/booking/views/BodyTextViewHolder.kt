/*
 * Binds a summary item into the summary view, setting the header style before the header text and
 * then the body text.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import app.binding.BodyTextBinding
import app.ticketdetails.ReviewOrderItem

class BodyTextViewHolder(private val binding: BodyTextBinding)
    : BaseViewHolder<ReviewOrderItem.SummaryItem>(binding.root) {
    override fun bind(data: ReviewOrderItem.SummaryItem) {
        binding.summary.run { setHeaderStyle(data.headerStyle); setHeaderText(data.headerText) }
        binding.summary.setBodyText(data.bodyText)
    }
}
