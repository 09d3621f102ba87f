package controller

import com.selridex.app.model.selvodor.TicketService
import selectservice.DeliveryOption

/**
 * The parent screen that hosts the outward and return service lists: each list reports its
 * refresh and search state, its title and the fare details to show.
 */
interface TicketSelectionController {
    fun setRefreshing(selectServiceType: DeliveryOption?, refreshing: Boolean)

    fun setSearchEnabled(selectServiceType: DeliveryOption?, enabled: Boolean)

    fun showSummary()

    fun setTitle(title: String)

    fun showFareDetails(service: TicketService, selectServiceType: DeliveryOption?)
}
