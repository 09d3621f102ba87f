package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState
import ticket.RefundStatus2

/**
 * An e-ticket in the wallet (a barcode ticket for a rail journey), one per passenger and portion.
 * Prices are in pence; dates are ISO texts.
 */
data class Ticket(
    val id: String? = null,
    val reference: String? = null,
    val orderId: String? = null,
    val orderStatus: String? = null,
    val type: TicketType? = null,
    val journeyDate: String? = null,
    val tripId: Int? = null,
    val excess: Boolean? = null,
    val excessReference: String? = null,
    val origin: String? = null,
    val originAtco: String? = null,
    val originCrs: String? = null,
    val destination: String? = null,
    val destinationAtco: String? = null,
    val destinationCrs: String? = null,
    val ticketName: String? = null,
    val ticketCode: String? = null,
    val destinationPrintName: String? = null,
    val originPrintName: String? = null,
    val ticketPrintName: String? = null,
    val ticketPortion: TicketPortion? = null,
    val todCollectionStationName: String? = null,
    val printSummary: String? = null,
    val purchasedSummary: String? = null,
    val validitySummary: String? = null,
    val restrictionSummary: String? = null,
    val readyToUseTo: String? = null,
    val readyToUseFrom: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val legs: List<RestrictionLeg>? = null,
    val adultsCount: Int = 0,
    val purchaseDate: String? = null,
    val ticketPrice: Long? = null,
    val ageGroup: AgeGroup? = null,
    val barcodeValue: String = "",
    val reservationTypes: List<String>? = null,
    val passenger: Passenger? = null,
    val refundStatus: RefundStatus2? = null,
    val fare: Long = 0L,
    val adrEligible: Boolean? = null,
    val breakJourney: String? = null,
    val terms: String? = null,
    val ticketNumber: String? = null,
    val discountName: String? = null,
    val discountPrintName: String? = null,
    val reservation: String? = null,
) : BaseTicket {
    /** Whether the booking was amended after it was bought. */
    var amended: Boolean = false

    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id

    // The names the ticket screens read.
    val ticketType: TicketType? get() = type
    val ticketTypeCode: String get() = ticketCode.orEmpty()
    val fareName: String? get() = ticketName
    val farePrintName: String? get() = ticketPrintName
    val routeSummary: String? get() = purchasedSummary
    val routePrintSummary: String? get() = printSummary
    val barcodeData: String get() = barcodeValue
    val originNlc: String? get() = originAtco
    val destinationNlc: String? get() = destinationAtco
    val originCRS: String? get() = originCrs
    val destinationCRS: String? get() = destinationCrs
    val isExcess: Boolean? get() = excess
    val isAmended: Boolean get() = amended
    val purchased: String? get() = purchaseDate
    val bookingPrice: Long get() = fare
    val price: Int get() = fare.toInt()

    /** A ticket without a refund status can still be refunded. */
    val isRefundable: Boolean get() = refundStatus?.isRefundable ?: true

    /** Expired once its last day of validity has passed. */
    val state: TicketState? get() = ticketState(validFrom, validTo)

    enum class TicketType { ADVANCE, SEASON, FLEXIBLE }

    enum class AgeGroup { ADULT, CHILD, UNKNOWN }

    /** Single, outward or return portion of the journey. */
    enum class TicketPortion { SGL, OUT, RTN }
}
