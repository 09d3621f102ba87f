package smartcardloader

/**
 * Loading a ticket onto the customer's ITSO smartcard.
 */
object SmartcardLoader {

    /** Why a ticket could not be loaded onto the card. */
    enum class LoadError {
        /** The card could not be reached or written. */
        ERROR_GENERAL,
        /** The card is blocked. */
        ERROR_BLOCKED,
        /** The card holds as many tickets as it can. */
        ERROR_LIMIT,
        /** The card held is not the one the ticket was bought for. */
        ERROR_INCORRECT_SMARTCARD,
        /** The card has expired. */
        ERROR_EXPIRED
    }
}
