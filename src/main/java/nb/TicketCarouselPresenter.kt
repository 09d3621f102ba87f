package nb

import app.api.transport.TicketBackendApi
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kb.TicketBarcode
import kb.TicketViewData
import java.util.Locale

/**
 * The ticket carousel's presenter: one page per barcode of the ticket set (outward, then return),
 * a page's details and info pages, and saving the set to Google Pay through the pass link the
 * backend makes for it.
 */
class TicketCarouselPresenter(private val api: TicketBackendApi) {

    private var view: TicketCarouselView? = null
    private var ticket: UnifiedTicket? = null

    fun attachView(view: TicketCarouselView) {
        this.view = view
    }

    fun loadTicket(ticket: UnifiedTicket) {
        this.ticket = ticket
        val pages = listOf(ticket.outbound to ticket.delivery?.outbound, ticket.inbound to ticket.delivery?.inbound)
            .flatMap { (service, barcodes) -> barcodes.orEmpty().map { page(it, service) } }
        view?.setSaveToPayVisible(ticket.delivery?.deliveryMethod == Delivery.DeliveryMethod.ETICKET)
        view?.setAdapterData(pages)
    }

    private fun page(barcode: Barcode, service: TicketService?) = TicketViewData(
        TicketBarcode(barcode.orderId, barcode.ticketNumber, barcode.fareName.orEmpty(), barcode.discount,
            listOfNotNull(barcode.validFromDate?.take(10), barcode.validToDate?.take(10)).distinct().joinToString(" – "),
            barcode.data.orEmpty()),
        service,
        listOfNotNull(service?.departureLocation, service?.arrivalLocation).joinToString(" → "),
    )

    fun onTicketDetailsClicked(item: TicketViewData) {
        view?.openTicketDetails(item.barcode.reference.orEmpty(), ticket?.id.orEmpty(), item.service?.ticketUsage)
    }

    fun onTicketInfoClicked(item: TicketViewData) {
        view?.openTicketInfoPage(ticket?.orderId, item.barcode.ticketNumber,
            ticket?.let { String.format(Locale.UK, "£%.2f", it.price / 100.0) }, item.barcode.validity,
            item.service?.departureLocation)
    }

    fun onCloseClicked() {
        view?.finishWithResult()
    }

    /** Asks the backend for the set's Google Pay pass and opens its save link; an error shows the wallet error. */
    fun saveToGooglePay(ticket: UnifiedTicket) {
        view?.setLoadingState(true)
        api.fetchGoogleWallet(ticket.id.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                view?.setLoadingState(false)
                result.data?.takeIf { result.isSuccessful }?.let { view?.openGooglePay(it) } ?: view?.showWalletError()
            }, {
                view?.setLoadingState(false)
                view?.showWalletError()
            })
    }
}
