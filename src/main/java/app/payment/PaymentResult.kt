package app.payment

/**
 * What a screen that offers to load a bought ticket onto a smartcard hears when the load ends
 * without an error.
 */
class PaymentResult private constructor() {

    enum class Outcome {
        /** The ticket is on the card. */
        SUCCESS,
        /** The card was taken away before the load finished; the ticket may not be on it. */
        MOVED_EARLY,
        /** The load ended but the card did not say how. */
        UNKNOWN
    }
}
