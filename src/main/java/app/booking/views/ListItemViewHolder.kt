/*
 * Binds a TicketItem to a list row. The label is a plural quantity string, the first line is the
 * item's line1, and a click passes the ticket id and booking ref to the listener's
 * showPromoMessage.
 */
package app.booking.views

import app.binding.ChangeJourneyBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView
import com.selridex.app.model.TicketType
import com.firsthulltrains.R

class ListItemViewHolder(
        private val binding: ChangeJourneyBinding,
        private var listener: SelvoDorView) : BaseViewHolder<ChangeJourneyItems.TicketItem>(binding.root) {

    // A double single counts as two tickets when no larger quantity is given
    private fun adjustQuantity(quantity: Int, type: TicketType): Int {
        var quantity1 = quantity
        // Quantities above 1 pass through unchanged. 0, 1 or a negative value become 2 for
        // DOUBLE_SINGLE and 1 otherwise. For example, (1, DOUBLE_SINGLE) gives 2 and (3,
        // DOUBLE_SINGLE) gives 3.
        if (quantity1 <= 1) {
            quantity1 =
                if (type == TicketType.DOUBLE_SINGLE)
                    2
                else
                    1
        }
        return quantity1
    }

    override fun bind(data: ChangeJourneyItems.TicketItem) {
        val listItem = binding.listItem
        // The adjusted count only picks the plural form; no format arguments are passed.
        val quantityString = listItem.resources.getQuantityString(
                R.plurals.ticket_details_change_journey_item_view_label,
                adjustQuantity(data.quantity, data.ticketType))

        listItem.setLabelText(quantityString)
        listItem.setLine1Text(data.line1)
        listItem.setClickListener {
            listener.showPromoMessage(data.ticketId, data.bookingRef)
        }
    }

}
