package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState
import ticket.DeliveryType
import ticket.RefundStatus2
import ticket.TicketPortion
import java.time.LocalDate

/** A leg of an e-ticket with its fares, the seat it holds and the service it runs on. */
data class RestrictionLeg(
    val id: String = "",
    val name: String = "",
    val code: String? = null,
    val fare: String? = null,
    val returnFare: String? = null,
    val validity: String? = null,
    val origin: String? = null,
    val originCrs: String? = null,
    val status: String? = null,
    val destinationName: String? = null,
    val aimedDepartureTime: String? = null,
    val aimedArrivalTime: String? = null,
    val operator: String? = null,
    val mode: String? = null,
    val coach: String? = null,
    val seat: String? = null,
    val type: String? = null,
    val placeReserved: Int? = null,
) {
    val originName: String? get() = origin
}

/** A leg of a ticket collected or loaded at a station, with its fares and reservations. */
data class JourneyLeg(
    val code: String? = null,
    val ruleIdentifier: String? = null,
    val name: String? = null,
    val outboundFare: String? = null,
    val returnFare: String? = null,
    val validity: String? = null,
    val reservations: List<JourneyLegReservation>? = null,
    val departureLocation: String? = null,
    val arrivalLocation: String? = null,
    val departureTime: String? = null,
    val arrivalTime: String? = null,
    val operatorName: String? = null,
    val mode: String? = null,
)

data class JourneyLegReservation(
    val places: List<JourneyLegReservationPlace>? = null,
    val reference: String? = null,
    val count: Int? = null,
    val quantity: Int? = null,
    val adultCount: Int? = null,
    val childCount: Int? = null,
    val status: String? = null,
    val type: String? = null,
    val placeReserved: Int? = null,
)

data class JourneyLegReservationPlace(
    val name: String? = null,
    val code: String? = null,
    val coach: String? = null,
    val placeId: String? = null,
)

/** Where and when one direction of a ticket collected or loaded at a station departs, and its validity. */
data class TodDepartureInformation(
    val stationName: String? = null,
    val aimedDeparture: String? = null,
    val aimedArrival: String? = null,
    val scheduledDeparture: String? = null,
    val scheduledArrival: String? = null,
    val isDeparture: Boolean? = null,
    val hasTicket: Boolean? = null,
    val validFromDate: String? = null,
    val validToDate: String? = null,
    val ticketType: String? = null,
    val ticketTypeCode: String? = null,
    val departureIsFlexible: Boolean? = null,
) {
    val departureTime: String? get() = aimedDeparture
    val arrivalTime: String? get() = aimedArrival
}

/** A passenger of an e-ticket. */
data class Passenger(val fareType: String? = null, val busNumber: String? = null, val photoId: String? = null)

/** One barcode of a ticket as the ticket screens show it. */
data class Barcode(
    val data: String? = null,
    val ageGroup: Ticket.AgeGroup? = null,
    val discount: String? = null,
    val orderId: String? = null,
    val ticketNumber: String? = null,
    val routePrintSummary: String? = null,
    val photoId: String? = null,
    val ticketType: Ticket.TicketType? = null,
    val fareName: String? = null,
    val reservation: String? = null,
    val ticketPortion: Ticket.TicketPortion? = null,
    val isExcess: Boolean = false,
    val excessReference: String? = null,
    val validFromDate: String? = null,
    val validToDate: String? = null,
    val discountName: String? = null,
)

/** How many adult and child tickets of a fare can no longer be refunded. */
data class RefundStatusCount(val adultCount: Int, val childCount: Int, val fareName: String?)

/** The refund status the wallet's code names; null for an unknown code. */
fun String.toRefundStatus(): RefundStatus2? = RefundStatus2.values().firstOrNull { it.code.equals(this, ignoreCase = true) }

fun DeliveryType.toDiscountMappedDeliveryType(): DiscountMappedDeliveryType =
    if (this == DeliveryType.E_TICKET) DiscountMappedDeliveryType.E_TICKET else DiscountMappedDeliveryType.TOD

fun TicketPortion.toDiscountMappedTicketPortion(): DiscountMappedTicketPortion = DiscountMappedTicketPortion.valueOf(name)

/**
 * The state of a ticket valid between the two ISO dates (their first ten characters): expired
 * after the last day, future before the first, else ready; null without a last day.
 */
internal fun ticketState(validFrom: String?, validTo: String?): TicketState? {
    val today = LocalDate.now()
    return when {
        validTo == null -> null
        LocalDate.parse(validTo.take(10)).isBefore(today) -> TicketState.EXPIRED
        validFrom != null && LocalDate.parse(validFrom.take(10)).isAfter(today) -> TicketState.FUTURE
        else -> TicketState.READY
    }
}
