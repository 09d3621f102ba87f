package refunds

/**
 * What the app sends to confirm a refund to another payment method.
 */
class RefundConfirmAltRequest
