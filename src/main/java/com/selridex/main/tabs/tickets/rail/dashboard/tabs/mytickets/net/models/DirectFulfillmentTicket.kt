package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import ticket.DeliveryType
import ticket.RefundStatus2

/**
 * A ticket delivered straight onto the customer's ITSO smartcard.
 */
data class DirectFulfillmentTicket(
    val id: String? = null,
    val reference: String? = null,
    override val type: String? = null,
    val purchaseDate: String? = null,
    override val origin: String? = null,
    val originAtco: String? = null,
    override val originCrs: String? = null,
    override val destination: String? = null,
    override val destinationCrs: String? = null,
    val destinationAtco: String? = null,
    val todCollectionStationName: String? = null,
    val ticketNumber: String? = null,
    override val outbound: TodDepartureInformation? = null,
    val outwardLegs: List<JourneyLeg>? = null,
    override val inbound: TodDepartureInformation? = null,
    val returnLegs: List<JourneyLeg>? = null,
    val departure: TodDepartureInformation? = null,
    val arrival: TodDepartureInformation? = null,
    override val fare: Int? = null,
    val adultCount: Int? = null,
    val childCount: Int? = null,
    val tripId: Int? = null,
    val refundStatus: RefundStatus2? = null,
    val ticketInformationTitle: Int? = null,
    val reservationTypes: List<String>? = null,
    val isAdrEligible: Boolean? = null,
    val deliveryType: DeliveryType? = null,
    val excessReference: String? = null,
    override val orderId: String? = null,
    override val orderStatus: String? = null,
    /** Where loading the ticket onto the card stands, as the wallet names it. */
    val status: String? = null,
    val fareName: String? = null,
) : StationTicket {
    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id

    /**
     * The booking reference in the form the flavour compares it in; the wallet gives one
     * reference only, the same for every flavour.
     */
    fun getBookingReference(isRailFlavour: Boolean): String? = bookingReference

    val smartcardNumber: String? get() = ticketNumber
    val smartcardReference: String? get() = todCollectionStationName
    val adults: Int? get() = adultCount
    val children: Int? get() = childCount
    val excessRefrence: String? get() = excessReference
    val departureNlc: String? get() = originAtco
    val arrivalNlc: String? get() = destinationAtco
}
