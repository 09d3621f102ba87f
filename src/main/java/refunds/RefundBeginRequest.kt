package refunds

/**
 * What the app sends to start a refund.
 */
class RefundBeginRequest(
    val bookingReference: String,
    val tripId: Int,
    val ticketIds: List<String>,
    val reasonCode: String,
    val reasonDetail: String?
)
