/*
 * Binds a clickable row whose tap passes the item's title and message to the listener's
 * showMessage; the bound data reaches the view only through that click handler.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import app.binding.RefundRequestBinding2 as RefundRequestBinding
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView

class ClickableItemViewHolder(
    private val binding: RefundRequestBinding,
    private var listener: SelvoDorView
) : BaseViewHolder<ChangeJourneyItems.ClickableItemData>(binding.root) {

    override fun bind(data: ChangeJourneyItems.ClickableItemData) {
        with(binding.refundRequestItemView) {
            setClickListener {
                listener.showMessage(data.title, data.message)
            }
        }
    }
}
