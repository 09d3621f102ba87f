package ticket

import common.Money

/** The customer's tickets as the wallet answer gives them. */
data class WalletResponse(val tickets: List<KmmTicket> = emptyList())

/** The tickets of one booking as the booking details answer gives them. */
data class TicketsResponse(val tickets: List<KmmTicket> = emptyList())

/** One ticket of a trip and portion, as the device keeps it. */
data class TicketKey(val id: String, val tripId: Long, val ticketPortion: TicketPortion)

/** The journey type of a ticket; [isTod] for tickets collected on the day of travel. */
enum class JourneyType {
    SINGLE, RETURN, SEASON_NORMAL, SEASON_FLEXI, TOD;

    val isTod: Boolean get() = this == TOD

    companion object {
        /** The journey type named by [name] (any case); null for none or an unknown name. */
        @JvmStatic
        fun journeyType(name: String?): JourneyType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}

/** Where a ticket's refund stands, by the [code] the wallet gives. */
enum class RefundStatus2(val code: String, val isRefundable: Boolean) {
    REFUNDABLE("Refundable", true),
    NOT_REFUNDABLE("NotRefundable", false),
    REFUND_REQUESTED("RefundRequested", false),
    REFUNDED("Refunded", false),
    REFUND_DECLINED("RefundDeclined", true)
}

enum class PurchaseStatus { PENDING, COMPLETED, FAILED }

enum class ValidityStatus { VALID, NOT_YET_VALID, EXPIRED }

/** A passenger of a ticket. */
data class KmmPassenger(val ageGroup: AgeGroup? = null, val fareType: String? = null, val busNumber: String? = null) {
    enum class AgeGroup(val label: String) { ADULT("Adult"), CHILD("Child") }
}

typealias Passenger2 = KmmPassenger

/** One direction of a ticket collected or loaded at a station: where and when it departs, and its validity. */
data class Portion(
    val departureStation: String? = null,
    val aimedDeparture: Money? = null,
    val aimedArrival: Money? = null,
    val scheduledDeparture: Money? = null,
    val scheduledArrival: Money? = null,
    val isDeparture: Boolean? = null,
    val hasTicket: Boolean? = null,
    val validFrom: Money? = null,
    val validTo: Money? = null,
)

/** A leg of a ticket's journey with its fares (pence) for the outward and the return way. */
data class Leg(
    val id: String? = null,
    val name: String? = null,
    val code: String? = null,
    val fare: Long? = null,
    val fareReturn: Long? = null,
    val validity: String? = null,
    val reservations: List<LegReservation>? = null,
    val from: Money? = null,
    val to: Money? = null,
)

typealias Leg2 = Leg

data class LegReservation(
    val places: List<Place>? = null,
    val reference: String? = null,
    val count: Int? = null,
    val quantity: Int? = null,
    val adultCount: Int? = null,
    val childCount: Int? = null,
    val status: String? = null,
) {
    data class Place(val name: String? = null, val code: String? = null)
}
