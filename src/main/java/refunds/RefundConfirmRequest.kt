package refunds

/**
 * What the app sends to confirm a refund.
 */
class RefundConfirmRequest
