package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * The customer's basket as the backend returns it.
 */
class BasketData(
    /** One entry per journey in the basket (a single, a return, or each of two singles). */
    @SerializedName("basketDetailsList")
    val basketDetailsList: List<BasketDetails>? = null,
    /** How the tickets are delivered; null until a delivery option is chosen. */
    @SerializedName("basketDelivery")
    val basketDelivery: BasketDelivery? = null
) {
    /** The basket's first (for most baskets its only) journey entry. */
    val basketDetails: BasketDetails?
        get() = basketDetailsList?.firstOrNull()

    /** The trip of the basket's first journey entry. */
    val trip: Trip?
        get() = basketDetails?.trip

    /** The basket's version stamp; a purchase names it so that a basket changed since is refused. */
    @SerializedName("basket-watch-dog")
    val basketWatchDog: String? = null

    /** The kind of journey, the paramName of a TicketType: "single", "return", "openReturn", "season". */
    @SerializedName("journeyType")
    val journeyType: String? = null

    /** Amounts in pence: the basket's total, what is left to pay (negative for a refund), the admin fee. */
    @SerializedName("totalCostInPence")
    val totalCostInPence: Int? = null

    @SerializedName("totalToPayInPence")
    val totalToPayInPence: Int? = null

    @SerializedName("adminFeeInPence")
    val adminFeeInPence: Int? = null

    /** For a change of journey: the original tickets' cost and the difference to the new ones, in pence. */
    @SerializedName("existingTicketTotalCostInPence")
    val existingTicketTotalCostInPence: Int? = null

    @SerializedName("ticketDifference")
    val ticketDifference: Int? = null

    /** The basket's total after the promotion's discount and the extras, in pence: in the new flow, the total to pay. */
    @SerializedName("totalFarePrice")
    val totalFarePrice: Int? = null

    /** The promotion's discount, in pence. */
    @SerializedName("discountAmount")
    val discountAmount: Int? = null

    /** The Nectar points the purchase earns. */
    @SerializedName("allNectarPoints")
    val allNectarPoints: Int = 0

    /** The CaltaRen and First Bus tickets offered with the basket. */
    @SerializedName("plusAndFirstBusTickets")
    val plusAndFirstBusTickets: List<BasketOptionalItem>? = null

    /** The London Travelcard offered with the basket and the journey it is for. */
    @SerializedName("travelcard")
    val travelcard: BasketOptionalItem? = null

    @SerializedName("travelcardJourney")
    val travelcardJourney: Journey? = null

    /** The name of the chosen delivery option, for kinds the app has no own text for. */
    @SerializedName("selectedDeliveryOptionName")
    val selectedDeliveryOptionName: String? = null

    /** The station whose ticket machine loads the tickets onto a smartcard. */
    @SerializedName("loadAtLocation")
    val loadAtLocation: String? = null

    /** The tickets and reservations the journey was booked with. */
    @SerializedName("ticketAndReservationData")
    val ticketAndReservationData: com.selridex.app.model.selvodor.TicketAndReservationData? = null

    /** The promotion code entered on the review screen; kept on the device, not sent by the backend. */
    @Transient
    val promoCodeHelperClass: PromoCodeHelperClass = PromoCodeHelperClass()

    val totalCost: Int
        get() = totalCostInPence ?: 0

    val selectedDeliveryOptionType: com.selridex.app.model.basket.FulfilmentType?
        get() = basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName

    val collectionLocation: String?
        get() = basketDelivery?.selectedDeliveryOption?.collectionLocation

    val smartcardMasked: String?
        get() = basketDelivery?.itsoSmartCardDetails?.maskedSmartcardNumber

    /** The committed extras: CaltaRen tickets, First Bus tickets, the travelcard. */
    val addedCaltaRenTickets: List<BasketOptionalItem>?
        get() = plusAndFirstBusTickets?.filter { it.isCaltaRen() && it.isSelectionCommitted }

    val addedFirstBusTickets: List<BasketOptionalItem>?
        get() = plusAndFirstBusTickets?.filter { it.isFirstBus() && it.isSelectionCommitted }

    val addedTravelcard: BasketOptionalItem?
        get() = travelcard?.takeIf { it.isSelectionCommitted }

    /** The fares of the basket's first journey. */
    val fareList: List<FareData>?
        get() = basketDetails?.journey?.fareList

    /** Who travels on the basket's first journey. */
    val allPassengerInfo: PassengerInfo?
        get() = basketDetails?.journey?.passengerInfoList?.firstOrNull()

    /** The BraroZa travelling, as the search the basket came from counted them. */
    val brarozaCount: Int?
        get() = basketDetails?.searchPassengerGroups?.sumOf { it.numberOfBraroZa }

    /** What is left to pay as the screens show it, e.g. "£12.50". */
    val totalDisplayCost: String
        get() = formatPrice(totalToPayInPence ?: totalCost)

    /** A refund is due when what is left to pay is negative. */
    fun isRefund(): Boolean = (totalToPayInPence ?: 0) < 0

    fun isZeroCost(): Boolean = (totalToPayInPence ?: totalCost) == 0

    fun hasAdminFee(): Boolean = (adminFeeInPence ?: 0) > 0
}
