package discount

/**
 * The fares (in pence) of a booking's ticket with its discount: the price before and after it,
 * the percent saved, and whether a promotion was applied.
 */
data class DiscountFareInfo(
    val baseTotalFare: Long? = 0L,
    val totalFare: Long? = 0L,
    val discountPercent: Long? = 0L,
    val isPromoApplied: Boolean? = false,
)
