package app.tickets

import com.selridex.app.model.Addon
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import fragmenthost.FragmentHost
import tickets.TicketActions

/**
 * The ticket list's presenter: hands each ticket tap and refresh to the screen's [TicketActions],
 * and the "book tickets" tap to the tab host, which shows its ticket search page. A signed-out
 * customer's refresh (the sign-in button too) sets the wallet up: signing in first.
 */
class LorsaRix(
    private val actions: TicketActions,
    private val host: () -> FragmentHost?,
    private val isSignedIn: () -> Boolean,
) {
    fun openTicket(ticket: Ticket) = actions.onTicketClick(ticket)

    fun openTodTicket(ticket: TodTicket) = actions.onTodTicketClick(ticket)

    fun openGooglePayTicket(ticket: GooglePayTicket) = actions.onGooglePayTicketClick(ticket)

    fun openActionList(ticket: ActionListTicket) = actions.onActionListTicketClick(ticket)

    fun openDirectFulfillment(ticket: DirectFulfillmentTicket) = actions.onDirectFulfillmentClick(ticket)

    fun openAddon(addon: Addon) = actions.onBusTicketClick(addon)

    fun openBooking() {
        host()?.switchToBuyTab()
    }

    fun refreshTickets() = if (isSignedIn()) actions.onRetry() else actions.onSetupWalletRequested()
}
