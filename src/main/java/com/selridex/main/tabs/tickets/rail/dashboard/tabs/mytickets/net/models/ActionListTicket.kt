/*
 * Holds one action-list ticket as a StationTicket; the getters below only rename constructor
 * fields and are computed on each read, so they add nothing to the data class's equals, hashCode,
 * toString or copy.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import ticket.RefundStatus2

/**
 * A ticket loaded onto a smartcard at a station's gate or validator (the smartcard's action
 * list); [ticketPrice] holds where it is loaded.
 */
data class ActionListTicket(
    val id: String? = null,
    val reference: String? = null,
    override val type: String? = null,
    val purchaseDate: String? = null,
    override val origin: String? = null,
    override val destination: String? = null,
    val ticketPrice: String? = null,
    val ticketNumber: String? = null,
    override val outbound: TodDepartureInformation? = null,
    override val inbound: TodDepartureInformation? = null,
    val departure: TodDepartureInformation? = null,
    val arrival: TodDepartureInformation? = null,
    override val fare: Int? = null,
    val tripId: Int? = null,
    val refundStatus: RefundStatus2? = null,
    val ticketInformationTitle: Int? = null,
    val isAdrEligible: Boolean? = null,
    val originNlc: String? = null,
    val destinationNlc: String? = null,
    override val originCrs: String? = null,
    override val destinationCrs: String? = null,
    override val orderId: String? = null,
    override val orderStatus: String? = null,
    val reservationTypes: List<String>? = null,
    val fareName: String? = null,
) : StationTicket {
    /**
     * StationTicket's booking reference and unique id come straight from reference and id, so a
     * copy with a new id also changes kmmUniqueId.
     */
    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id

    val loadAtStation: String? get() = ticketPrice
    /**
     * smartcardNumber reads ticketNumber; departureNlc and arrivalNlc below read originNlc and
     * destinationNlc, and are null whenever those are.
     */
    val smartcardNumber: String? get() = ticketNumber
    val departureNlc: String? get() = originNlc
    val arrivalNlc: String? get() = destinationNlc
}
