package refunds

/**
 * What the app sends to confirm a refund.
 */
class RefundConfirmRequest(val refundId: String, val goldCardReturnOption: String, val imageAttached: Boolean)
