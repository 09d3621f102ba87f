package tickets

import com.selridex.app.model.Addon
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.GooglePayTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import tracking.ScreenTracker

/**
 * What the wallet's ticket list asks of the screen that shows it: open a ticket of each kind,
 * set the wallet up, retry a failed load, and report that the empty state was shown.
 */
interface TicketActions {
    fun onTicketClick(ticket: Ticket)
    fun onGooglePayTicketClick(googlePayTicket: GooglePayTicket)
    fun onTodTicketClick(ticket: TodTicket)
    fun onActionListTicketClick(actionListTicket: ActionListTicket)
    fun onDirectFulfillmentClick(directFulfillmentTicket: DirectFulfillmentTicket)
    fun onBusTicketClick(addon: Addon)
    fun onSetupWalletRequested()
    fun onRetry()
    fun onEmptyStateShown()

    /** The screen's toolbar tracking, null for none. */
    fun getToolbarConfig(): ScreenTracker?
}
