/*
 * A ticket-on-departure entry of the wallet. Through StationTicket, its ends, type, outbound and
 * inbound information give the shared names, the season checks, the validity dates and the state.
 * Its own getters map reference and id onto the BaseTicket keys that WalletData.ticketsOf and the
 * details screens use.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import ticket.RefundStatus2

/**
 * A ticket to collect at a station's ticket machine (ticket on departure).
 */
data class TodTicket(
    val id: String? = null,
    val reference: String? = null,
    override val orderId: String? = null,
    override val type: String? = null,
    val purchaseDate: String? = null,
    override val origin: String? = null,
    val originAtco: String? = null,
    override val originCrs: String? = null,
    override val destination: String? = null,
    override val destinationCrs: String? = null,
    val destinationAtco: String? = null,
    val todCollectionStationName: String? = null,
    override val outbound: TodDepartureInformation? = null,
    val outwardLegs: List<JourneyLeg>? = null,
    override val inbound: TodDepartureInformation? = null,
    val returnLegs: List<JourneyLeg>? = null,
    val departure: TodDepartureInformation? = null,
    val arrival: TodDepartureInformation? = null,
    val ageGroup: Ticket.AgeGroup? = null,
    override val fare: Int? = null,
    val tripId: Int? = null,
    val adultCount: Int? = null,
    val childCount: Int? = null,
    val refundStatus: RefundStatus2? = null,
    val ticketInformationTitle: Long? = null,
    val reservationTypes: List<String>? = null,
    val isAdrEligible: Boolean? = null,
    override val orderStatus: String? = null,
    val fareName: String? = null,
) : StationTicket {
    /** Whether the booking was amended after it was bought. */
    var amended: Boolean = false

    /**
     * WalletData.ticketsOf compares this with a non-null booking reference, so a ticket without a
     * reference belongs to no booking.
     */
    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id

    val collectAtLocation: String? get() = todCollectionStationName
    val adults: Int? get() = adultCount
    val children: Int? get() = childCount
    /**
     * The NLC names read the Atco fields as they are.
     */
    val departureNlc: String? get() = originAtco
    val arrivalNlc: String? get() = destinationAtco
    /**
     * amended is declared in the class body, so equals, hashCode, toString and copy leave it out,
     * and a copy starts with false.
     */
    val isAmended: Boolean get() = amended
}
