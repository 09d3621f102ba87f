/*
 * Shows a refund summary as Compose content: a pluralised title, then rows for the passengers and
 * the ticket type. The passenger total picks the plural form. The passenger row text comes from
 * getPassengersString, given the counts and the resource provider. A null ticket type shows as an
 * empty value.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.firsthulltrains.R
import app.binding.RefundSummaryBinding2 as RefundSummaryBinding
import headers.HeaderTwo
import providers.ResourceProvider
import spacing.GutterSpacer
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.SelvoDorView
import ticketitems.TicketUpgradedItem

class RefundSummaryViewHolder(
    private val binding: RefundSummaryBinding,
    private var listener: SelvoDorView,
    var resourceProvider: ResourceProvider,
) : BaseViewHolder<ChangeJourneyItems.RefundSummaryData>(binding.root) {

    override fun bind(data: ChangeJourneyItems.RefundSummaryData) {
        with(binding) {
            // Adults and children are summed only to choose the plural form of the title; e.g. 1
            // adult and 2 children give 3.
            val totalPassengers = data.adultCount + data.childCount

            composeView.setContent {
                Column {
                    GutterSpacer()
                    HeaderTwo(
                        text = pluralStringResource(R.plurals.refund_summary_title, totalPassengers))
                    TicketUpgradedItem(
                        label = stringResource(id = R.string.label_passengers),
                        value = getPassengersString(data.adultCount, data.childCount, resourceProvider = resourceProvider)
                    )
                    // The ?: "" fallback keeps the ticket type row on screen even when the type is
                    // null, with an empty value.
                    TicketUpgradedItem(
                        label = stringResource(id = R.string.label_ticket_type),
                        value = data.ticketType ?: ""
                    )
                }
            }
        }
    }
}
