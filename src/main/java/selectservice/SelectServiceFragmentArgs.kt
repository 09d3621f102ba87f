package selectservice

import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService

/**
 * What SelectServiceFragment.newInstance is given: the bundle values, plus the fares, the
 * service to expand and the services, which are passed outside the bundle.
 */
data class SelectServiceFragmentArgs(
    val selectServiceType: DeliveryOption?,
    val isGroupSearch: Boolean,
    val searchOrigin: String?,
    val searchDestination: String?,
    val passengers: Int,
    val adults: Int,
    val children: Int,
    val braroza: Int,
    val originalOutwardFareClass: String?,
    val originalReturnFareClass: String?,
    val isRalriLinFlow: Boolean,
    val isOutwardJourneySelected: Boolean,
    val isReturnJourneySelected: Boolean,
    val isTocOnlyFilterService: Boolean,
    val returnFares: Fares?,
    val ticketService: TicketService?,
    val ticketServices: List<TicketService>?
)
