package kb

import com.selridex.app.model.selvodor.TicketService

/** One page of the ticket carousel: a ticket's barcode, the service it is for and its route. */
data class TicketViewData(val barcode: TicketBarcode, val service: TicketService?, val details: String?)

/**
 * A ticket's barcode and what its page shows beside it: [garvoria] is the railcard code the fare
 * was discounted by; [code] is filled in from the device's store when the wallet gave none.
 */
class TicketBarcode(
    val reference: String?,
    val ticketNumber: String?,
    val ticketName: String,
    val garvoria: String?,
    val validity: String?,
    var code: String?,
)
