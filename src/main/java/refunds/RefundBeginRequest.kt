package refunds

/**
 * What the app sends to start a refund.
 */
class RefundBeginRequest
