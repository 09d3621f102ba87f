/*
 * Holds one ticket's booking, route, fare, validity and fulfilment data, with nearly all fields
 * fixed at construction. The derived getters choose their source by deliveryType. E-tickets read
 * dates from their outward legs and use their own id as the reference. Other types use portion
 * dates, the booking reference or the smartcard number. needsDetailsFetch tells callers whether
 * further details still have to be loaded for this ticket.
 */
package ticket

import common.Money

/**
 * Data-class equality and copy cover every constructor property, including the mutable
 * reservationTypes. Several nullable counts and fares default to 0L rather than null.
 */
data class KmmTicket(
    val id: String,
    val deliveryType: DeliveryType,
    val bookingReference: String,
    val tripId: Long,
    val originName: String?,
    val originPrintName: String?,
    val originCrs: String?,
    val originNlc: String?,
    val destinationName: String?,
    val destinationPrintName: String?,
    val destinationCrs: String?,
    val destinationNlc: String?,
    val ticketTypeName: String?,
    val ticketTypePrintName: String?,
    val ticketTypeCode: String?,
    val ticketTypeJourneyType: JourneyType?,
    val garvoriaName: String?,
    val garvoriaPrintName: String?,
    val bookingPrice: Long?,
    val ticketPrice: Long?,
    val ticketPortion: TicketPortion,
    val readyToUseFrom: Money?,
    val readyToUseTo: Money?,
    val validFrom: Money?,
    val validTo: Money?,
    val purchasedDate: Money?,
    val ticketNumber: String?,
    val barcodeValue: String?,
    val routeSummary: String?,
    val routePrintSummary: String?,
    val restrictions: String?,
    val passenger: Passenger2?,
    val adultsCount: Long? = 0L,
    val childrenCount: Long? = 0L,
    val purchaseStatus: PurchaseStatus?,
    val todCollectionStationName: String?,
    val smartcardNumber: String?,
    val smartcardFulfilmentReference: String?,
    val smartcardCollectionLocation: String?,
    val termsAndConditions: List<String>?,
    val isSeason: Boolean?,
    val seasonNormalSubType: GarriVexType2? = null,
    val isAdvanced: Boolean?,
    val isAmended: Boolean?,
    val isExcess: Boolean?,
    val excessReference: String?,
    val excessInformation: String?,
    val refundStatus: RefundStatus2?,
    val isPostSaleActive: Boolean?,
    val outwardPortion: Portion?,
    val returnPortion: Portion?,
    val outwardLegs: List<Leg2>?,
    val returnLegs: List<Leg2>?,
    val hasFetchedDetails: Boolean = false,
    val validityStatus: ValidityStatus? = null,
    val validFromAbsolute: Money? = null,
    val validToAbsolute: Money? = null,
    val isAdrEligible: Boolean? = null,
    val discountPercent: Long? = 0L,
    val baseTotalFare: Long? = 0L,
    val totalFare: Long? = 0L,
    val baseTotalFareReturn: Long? = 0L,
    val totalFareReturn: Long? = 0L,
    val promoAppliedOn: String? = "",
    val isPromoApplied: Boolean? = false,
    val breakJourney: String? = "",
    var reservationTypes: List<String>? = null,
) {
    // An e-ticket starts at the from value of its first outward leg, while other types use the
    // outward portion's validFrom. The result is null if the leg list is missing or empty, or if
    // the portion is absent.
    val firstLegFrom: Money?
        get() = when (isETicket) {
            true -> outwardLegs?.firstOrNull()?.from
            false -> outwardPortion?.validFrom
        }

    // Mirrors firstLegFrom: an e-ticket uses the last outward leg's to value, and other types use
    // the outward portion's validTo.
    val lastLegTo: Money?
        get() = when (isETicket) {
            true -> outwardLegs?.lastOrNull()?.to
            false -> outwardPortion?.validTo
        }

    // Ignores delivery type and is null whenever returnPortion is null.
    val returnValidFrom: Money?
        get() = returnPortion?.validFrom

    val returnValidTo: Money?
        get() = returnPortion?.validTo

    // Only E_TICKET uses the ticket id. Every other type, ADDON included, uses bookingReference,
    // so the result is never null.
    val deliveryReference: String
        get() = when (deliveryType) {
            DeliveryType.E_TICKET -> id
            else -> bookingReference
        }

    // Direct fulfilment and action list tickets yield smartcardNumber, which may itself be null.
    // Types outside these three yield null.
    val ticketReference: String?
        get() = when {
            this.isETicket -> id
            this.isDirectOrActionList -> smartcardNumber
            else -> null
        }

    // Because tripId and ticketPortion are included, the same id on another trip or portion gives
    // a different key.
    val ticketKey: TicketKey
        get() = TicketKey(
            id,
            tripId,
            ticketPortion,
        )

    val isAddon: Boolean
        get() = deliveryType == DeliveryType.ADDON

    val isETicket: Boolean
        get() = deliveryType == DeliveryType.E_TICKET

    val isDirectOrActionList: Boolean
        get() = deliveryType == DeliveryType.DIRECT_FULFILMENT || deliveryType == DeliveryType.ACTION_LIST

    // A DIRECT_FULFILMENT ticket with hasFetchedDetails false gives true. After
    // copy(hasFetchedDetails = true) it gives false. E_TICKET and ADDON tickets always give false.
    val needsDetailsFetch: Boolean
        get() = !hasFetchedDetails && !isETicket && !isAddon
}
