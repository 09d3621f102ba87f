package common

/**
 * The ways a ticket can be delivered.
 */
object DeliveryOptions {

    enum class DeliveryOption {
        /** An e-ticket (barcode) in the app. */
        DOWNLOAD,
        /** Collected at a station's ticket machine. */
        COLLECT,
        /** Sent by post. */
        POST,
        /** Saved to the Google Pay wallet. */
        LOAD_TO_WALLET,
        /** Loaded onto an ITSO smartcard at a station. */
        ITSO_FULFILLMENT,
        /** Loaded onto the customer's smartcard through the app. */
        SMART_CARD
    }
}
