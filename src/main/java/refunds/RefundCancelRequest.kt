package refunds

/**
 * What the app sends to cancel a refund.
 */
class RefundCancelRequest(val refundId: String)
