package claims.model

/**
 * A delay repay claim of a booking: the booking it belongs to and what the customer can do with it.
 */
data class Claim(
    val bookingRef: String,
    val action: ClaimAction,
)
