package ticket

/**
 * A booked ticket as the discount summary reads it: how it is delivered, which portion of the
 * journey it covers, and its fares (in pence) with any promotion. promoAppliedOn says which leg a
 * promotion covers: "O" outward, "R" return, "A" both, "" none.
 */
data class Ticket(
    val deliveryType: DeliveryType,
    val ticketPortion: TicketPortion,
    val ticketPrice: Long? = null,
    val discountPercent: Long? = 0L,
    val baseTotalFare: Long? = 0L,
    val totalFare: Long? = 0L,
    val baseTotalFareReturn: Long? = 0L,
    val totalFareReturn: Long? = 0L,
    val promoAppliedOn: String? = "",
    val isPromoApplied: Boolean? = false,
)
