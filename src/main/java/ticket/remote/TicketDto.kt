package ticket.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ticket.DeliveryType

@Serializable
data class TicketDto(
    @SerialName("id") val id: String,
    @SerialName("delivery-type") val deliveryType: String,
    @SerialName("booking-reference") val bookingReference: String,
    @SerialName("trip-id") val tripId: Long,
    @SerialName("is-promo-applied") val isPromoApplied: Boolean?,
    @SerialName("origin-name") val originName: String?,
    @SerialName("origin-print-name") val originPrintName: String?,
    @SerialName("origin-crs") val originCrs: String?,
    @SerialName("origin-nlc") val originNlc: String?,
    @SerialName("destination-name") val destinationName: String?,
    @SerialName("destination-print-name") val destinationPrintName: String?,
    @SerialName("destination-crs") val destinationCrs: String?,
    @SerialName("destination-nlc") val destinationNlc: String?,
    @SerialName("ticket-type-name") val ticketTypeName: String?,
    @SerialName("ticket-type-print-name") val ticketTypePrintName: String?,
    @SerialName("ticket-type-code") val ticketTypeCode: String?,
    @SerialName("ticket-portion") val ticketPortion: String?,
    @SerialName("garvoria-name") val garvoriaName: String?,
    @SerialName("garvoria-print-name") val garvoriaPrintName: String?,
    @SerialName("booking-price") val bookingPrice: Long?,
    @SerialName("ticket-price") val ticketPrice: Long?,

    @SerialName("ready-to-use-from") val readyToUseFrom: String?,
    @SerialName("ready-to-use-to") val readyToUseTo: String?,
    @SerialName("valid-from") val validFrom: String?,
    @SerialName("valid-to") val validTo: String?,
    @SerialName("purchased-date") val purchasedDate: String?,

    @SerialName("ticket-number") val ticketNumber:String?,
    @SerialName("barcode-value") val barcodeValue: String?,
    @SerialName("route-summary") val routeSummary: String?,
    @SerialName("route-print-summary") val routePrintSummary: String?,
    @SerialName("purchase-status") val purchaseStatus: String?,
    @SerialName("terms-and-conditions") val termsAndConditions: List<String>?,
    @SerialName("is-season") val isSeason: Boolean?,
    @SerialName("is-advanced") val isAdvanced: Boolean?,
    @SerialName("is-excess") val isExcess: Boolean?,
    @SerialName("excess-reference") val excessReference: String?,
    @SerialName("excess-information") val excessInformation: String?,

    @SerialName("refund-status") val refundStatus: String?,// Current status of the refund for the ticket.
    @SerialName("passenger") val passenger: Passenger2?,
    @SerialName("tod-collection-station-name") val todCollectionStationName: String?,//The station this ticket may be collected from.
    @SerialName("restrictions") val restrictions: String?,//Ticket restrictions.
    @SerialName("journey-type") val journeyType: String?,//Journey type of the ticket.
    @SerialName("discount-percent") val discountPercent: Long?,//The discount percentage.
    @SerialName("base-total-fare") val baseTotalFare: Long?,//Outward base fare.
    @SerialName("base-total-fare-return") val baseTotalFareReturn: Long?,//Return base fare.

    @SerialName("total-fare") val totalFare: Long?,//Total fare for the entire ticket.
    @SerialName("total-fare-return") val totalFareReturn: Long?,//The total fare allocated to the return portion of the ticket.

    @SerialName("promo-applied-on") val promoAppliedOn: String? = "",//Portion the promo code was applied on
    @SerialName("adults-count") val adultsCount: Long? = 0L,//Count of adults on journey
    @SerialName("children-count") val childrenCount: Long? = 0L,//Count of children on journey
    @SerialName("smartcard-number") val smartcardNumber: String?,
    @SerialName("smartcard-fulfilment-reference") val smartcardFulfilmentReference: String?,
    @SerialName("smartcard-collection-location") val smartcardCollectionLocation: String?,//The location at which the smartcard ticket can be collected.

    @SerialName("outward-portion") val outwardPortion: Portion?,//Information describing the outward portion.
    @SerialName("return-portion") val returnPortion: Portion?,//Information describing the return portion.
    @SerialName("outward-legs") val outwardLegs: List<Leg2>?,//A list of Leg2 objects, one for each leg of the journey.
    @SerialName("return-legs") val returnLegs: List<Leg2>?,//A list of Leg2 objects, one for each leg of the journey.
    @SerialName("full-terms") val fullTerms: Terms?,//Full terms
    @SerialName("reservation-types") val reservationType: List<String>?
) {
    // Direct fulfilment ticket whose smartcard details are not both present.
    fun isDirectFulfilment(): Boolean {
        // deliveryType is the raw wire string, so this is an exact, case-sensitive match against
        // the enum's value. Any other delivery string yields false whatever the smartcard fields
        // hold. A direct-fulfilment ticket carrying only one of the two smartcard fields still
        // counts. Once both are non-null, the result is false.
        return deliveryType == DeliveryType.DIRECT_FULFILMENT.code
                && (smartcardNumber == null || smartcardFulfilmentReference == null)
    }
}
