package busticketnavigation

import com.selridex.app.model.Addon

/** Where a bus ticket chosen on the bus tickets screen is shown. */
interface BusTicketNavigator {
    fun showTicket(addon: Addon)
}
