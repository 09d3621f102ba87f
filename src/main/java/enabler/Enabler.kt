package enabler

import com.ecebs.rtd.enabler.ITransactionController

/** A session with the ITSO smartcard framework: it writes tickets onto the card held to the device. */
interface Enabler {
    fun loadTicket(ticketReference: String, listener: ITransactionController.LoadListener)
}
