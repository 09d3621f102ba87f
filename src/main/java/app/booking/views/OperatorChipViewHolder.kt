/*
 * Binds an operator chip for a ticket service. With no chip text the chip is hidden. Otherwise it
 * gets its text, its accessibility description and a bottom icon or caption, chosen by how the
 * service's operators relate to the current TOC as OperatorUtils reports it. Clicking the chip
 * hands the ticket service to the SelvoDorView listener, first filling in its change count when
 * the service has no id.
 */
package app.booking.views

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import ui.holder.BaseViewHolder
import app.binding.JourneyDescriptionChipBinding
import app.operators.OperatorGroup
import app.operators.OperatorUtils
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.SelvoDorView
import com.firsthulltrains.R

class OperatorChipViewHolder(
    private val binding: JourneyDescriptionChipBinding
    , private var listener: SelvoDorView
)   : BaseViewHolder<ReviewOrderItem.OperatorItem>(binding.root) {
    override fun bind(data: ReviewOrderItem.OperatorItem) {
        val operatorText = data.chipText
        // Stays false when chipText is null, so the chip is hidden; it is set true only after the
        // chip content is filled.
        var isShown = false

        with (binding.chip) {
            if (operatorText != null) {
                setChipText(operatorText)
                setChipContentDescriptionText(data.chipContentDescription)
                var bottomIcon: Drawable? = null
                var bottomText: String? = null

                when (OperatorUtils.determineOperatorGroup(data.ticketService.operators, context)) {
                    OperatorGroup.EXCLUSIVELY_CURRENT_TOC -> {
                        bottomIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_toc_ticket_logo)
                    }
                    OperatorGroup.CURRENT_TOC_PLUS_OTHERS -> {
                        bottomIcon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_toc_ticket_logo)
                        // The caption counts the operators that are not the current TOC; for
                        // operators [current, X, Y] the formatted string receives 2.
                        bottomText = context.getString(
                            R.string.service_operator_multiple_after_currentToc
                            , data.ticketService.operators.filterNot {
                                OperatorUtils.isCurrentToc(it, context)
                            }.toList().size
                        )
                    }
                    OperatorGroup.NOT_CURRENT_TOC -> {
                        // Several non-current operators get the generic multiple caption; a single
                        // one is named directly by its first entry.
                        bottomText = when (data.ticketService.operators.toList().size > 1) {
                            true -> context.getString(R.string.service_operator_multiple)
                            else -> data.ticketService.operators.toList().first()
                        }
                    }
                    else -> {
                    }
                }

                setBottomContent(bottomIcon, bottomText)
                isShown = true
                setOnClickListener {
                    // The change count is copied only when the service has no id; a null changes
                    // value becomes 0.
                    if (data.ticketService.id == null) {
                        data.ticketService.changes = data.changes?.toInt() ?: 0
                    }
                    listener.showTicketService(data.ticketService)
                }

            }

            visibility = when (isShown) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }
}
