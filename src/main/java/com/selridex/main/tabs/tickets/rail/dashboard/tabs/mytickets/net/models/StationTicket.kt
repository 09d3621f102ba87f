package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState

/**
 * What a ticket collected or loaded at a station (ticket on departure, smartcard) has: its ends,
 * journey type and the departure information of each direction; the names the ticket screens
 * read are given from these.
 */
interface StationTicket : BaseTicket {
    val origin: String?
    val destination: String?
    val originCrs: String?
    val destinationCrs: String?
    val type: String?
    val outbound: TodDepartureInformation?
    val inbound: TodDepartureInformation?
    val fare: Int?
    val orderId: String?
    val orderStatus: String?

    val departureLocation: String? get() = origin
    val arrivalLocation: String? get() = destination
    val departureCrs: String? get() = originCrs
    val arrivalCrs: String? get() = destinationCrs
    val journeyType: String? get() = type
    val isSeason: Boolean get() = type?.startsWith("SEASON", ignoreCase = true) == true
    val isFlexiType: Boolean get() = type.equals("SEASON_FLEXI", ignoreCase = true)
    val outwardInformation: TodDepartureInformation? get() = outbound
    val returnInformation: TodDepartureInformation? get() = inbound
    val seasonInformation: TodDepartureInformation? get() = outbound?.takeIf { isSeason }
    val price: Int? get() = fare
    val validFrom: String? get() = outbound?.validFromDate
    val validTo: String? get() = (inbound ?: outbound)?.validToDate
    val earliestDepartureTime: String? get() = outbound?.departureTime
    val state: TicketState? get() = ticketState(validFrom, validTo)

    fun hasOrderStatus(): Boolean = orderStatus != null
    fun hasOrderId(): Boolean = orderId != null
}
