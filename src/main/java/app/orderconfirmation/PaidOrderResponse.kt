package app.orderconfirmation

import com.selridex.net.models.SingleBackendData

/**
 * The backend's answer to GET train/order/{bookingReference}: the order a payment completed.
 */
class PaidOrderResponse : SingleBackendData<PaidOrder>()

/**
 * A paid order: its booking reference, what was paid and how, the chosen delivery and the
 * tickets it put in the customer's wallet.
 */
class PaidOrder {
    var bookingReference: String? = null
    var totalPaidInPence: Int? = null
    var paymentType: String? = null
    /** The chosen delivery's fulfilment type (E_TICKET, TOD, ITSO_SMARTCARD, DIRECT_FULFILMENT). */
    var delivery: String? = null
    var email: String? = null
    var tickets: List<Ticket>? = null

    /** One ticket of the order, as the wallet lists it. */
    class Ticket {
        var id: String? = null
        var kind: String? = null
        var reference: String? = null
        var ticketName: String? = null
        var origin: String? = null
        var destination: String? = null
        var validFrom: String? = null
        var validTo: String? = null
        var fare: Int? = null
    }
}
