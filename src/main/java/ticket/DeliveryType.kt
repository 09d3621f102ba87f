package ticket

/**
 * How a ticket is delivered: a ticket on departure collected at a station, or loaded straight to
 * a smartcard.
 */
enum class DeliveryType {
    TOD,
    DIRECT_FULFILMENT
}
