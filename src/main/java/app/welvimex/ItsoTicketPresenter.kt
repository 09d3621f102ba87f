package app.welvimex

import com.ecebs.rtd.enabler.ITransactionController
import enabler.Enabler
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UserFriendlyException

/**
 * Loads one ticket onto the ITSO smartcard that the user holds to the device, through the ITSO
 * SDK's session ([Enabler]), and tells the [ItsoTicketView] how it went; [nfcOff] reports that the
 * device's NFC is switched off.
 */
class ItsoTicketPresenter(private val transactionController: Enabler, private val nfcOff: () -> Unit) {

    private var view: ItsoTicketView? = null

    /** The reference of the ticket to load; null when none was given. */
    private var ticketReference: String? = null

    /** True while a write to the card is under way, so a second start is ignored. */
    private var loading = false

    /** Selects a direct-fulfilment ticket to load, by its reference (else its id). */
    fun loadDirectTicket(ticket: DirectFulfillmentTicket?) {
        ticketReference = ticket?.reference ?: ticket?.id
    }

    /** Selects a unified ticket to load, by its journey reference (else its order id). */
    fun loadUnifiedTicket(ticket: UnifiedTicket) {
        ticketReference = ticket.delivery?.journeyReference ?: ticket.orderId
    }

    /** Takes the view and starts reading the card, or shows an error when there is no ticket. */
    fun attachView(view: ItsoTicketView) {
        this.view = view
        if (ticketReference == null) {
            val error = UserFriendlyException(NO_TICKET_MESSAGE)
            view.showError(error, null, error.message, { this.view?.onCancelled() }, null)
        } else {
            view.startLoading()
        }
    }

    fun detachView() {
        view = null
    }

    /** Writes the ticket onto the card; on failure the user may try again or give up. */
    fun onLoadingStarted() {
        val reference = ticketReference ?: return
        if (loading) return
        loading = true
        transactionController.loadTicket(reference, object : ITransactionController.LoadListener {
            override fun onTicketLoaded() {
                loading = false
                view?.showSuccessAnimation()
            }

            override fun onLoadFailed(reason: String?) {
                loading = false
                val error = UserFriendlyException(reason ?: LOAD_FAILED_MESSAGE)
                view?.showError(
                        error,
                        null,
                        error.message,
                        { view?.startLoading() },
                        { view?.onCancelled() }
                )
            }

            override fun onNfcDisabled() {
                loading = false
                nfcOff()
                view?.onFinished()
            }
        })
    }

    private companion object {
        const val NO_TICKET_MESSAGE = "There is no ticket to load onto your smartcard."
        const val LOAD_FAILED_MESSAGE = "Your ticket could not be loaded onto your smartcard."
    }
}
