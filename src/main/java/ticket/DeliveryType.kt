package ticket

/**
 * How a ticket is delivered: an e-ticket in the app, a ticket on departure collected at a station,
 * loaded straight to a smartcard or at a station's validator (action list), or a bus add-on.
 * [code] is the name the wallet answer gives.
 */
enum class DeliveryType(val code: String) {
    E_TICKET("E_TICKET"),
    TOD("TOD"),
    DIRECT_FULFILMENT("DIRECT_FULFILMENT"),
    ACTION_LIST("ACTION_LIST"),
    ADDON("ADDON")
}
