package selectservice

import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService

/**
 * What the service selection screen was opened with (SelectServiceFragment.readArguments): the
 * list to show, the stations, the passengers, the fare classes of a journey being changed and the
 * filter flags.
 */
data class SelectServiceArgs(
    val returnFares: Fares?,
    val selectServiceType: DeliveryOption?,
    val isGroupSearch: Boolean,
    val origin: String?,
    val destination: String?,
    val ticketServices: List<TicketService>,
    val passengers: Int,
    val adults: Int?,
    val children: Int?,
    val braroza: Int?,
    val originalOutwardFareClass: String?,
    val originalReturnFareClass: String?,
    val isRalriLinFlow: Boolean,
    val isOutwardJourneySelectedForUpdate: Boolean,
    val isReturnJourneySelectedForUpdate: Boolean,
    val isTocOnlyFilterService: Boolean
)
