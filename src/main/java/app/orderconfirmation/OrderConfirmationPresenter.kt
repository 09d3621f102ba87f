/*
 * Drives the order confirmation screen through OrderConfirmationView. setup keeps the paid basket
 * and purchase result; attachView then shows the cached PaidOrder or fetches it by the purchase
 * result's booking reference. show renders the details, the ticket lines and one action button,
 * and the button's state decides what retry does: read the order again, or start a smartcard load
 * whose end arrives through onError or onPaymentResult. Requests live in one CompositeDisposable
 * that detachView clears. The order and the smartcard flag outlive the view, so a reattached view
 * is redrawn without another fetch.
 */
package app.orderconfirmation

import app.api.transport.TicketBackendApi
import app.currency.CurrencyFormatter
import app.fragment.base.BaseFragment2
import app.payment.PaymentResult
import app.smartcard.SmartcardErrorState
import com.firsthulltrains.R
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.net.models.failuresToException
import io.reactivex.disposables.CompositeDisposable
import mt.SchedulerProvider
import providers.ResourceProvider

/**
 * The order confirmation: reads the paid order named by the purchase result's booking reference,
 * shows its reference, confirmation email, price and tickets, and the next step for its delivery
 * (a smartcard delivery offers to load the tickets onto the card). Leaving keeps the booking for
 * the wallet to open.
 */
class OrderConfirmationPresenter(
    private val api: TicketBackendApi,
    private val schedulers: SchedulerProvider,
    private val resources: ResourceProvider,
    private val analytics: PurchaseAnalytics
) {
    private var view: OrderConfirmationView? = null
    private var basketData: BasketTicketView.BasketData? = null
    private var purchaseResult: PurchaseResultModel? = null
    private var order: PaidOrder? = null
    /**
     * Set only by a successful smartcard load. Once true, show offers the delivery's next step
     * instead of the load button, and retry stops starting loads.
     */
    private var smartcardLoaded = false
    /**
     * Keeps trackOrderConfirmed to one call per presenter, though show runs again on every
     * reattach.
     */
    private var tracked = false
    private val requests = CompositeDisposable()

    fun setup(basketData: BasketTicketView.BasketData?, purchaseResult: PurchaseResultModel?) {
        this.basketData = basketData
        this.purchaseResult = purchaseResult
    }

    fun attachView(view: OrderConfirmationView) {
        this.view = view
        val order = order
        if (order != null) show(order) else load()
    }

    fun detachView() {
        // Clearing drops an in-flight fetch before it stores the order, so order stays null and
        // the next attachView starts the fetch again.
        requests.clear()
        view = null
    }

    private fun bookingReference(): String? = order?.bookingReference ?: purchaseResult?.bookingReference

    private fun load() {
        val reference = purchaseResult?.bookingReference
        // A missing or empty reference cannot name an order, so the error and its retry button
        // show without a request.
        if (reference.isNullOrEmpty()) {
            showOrderError()
            return
        }
        view?.showLoading(true)
        requests.add(
            api.fetchOrder(reference)
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ response ->
                    val paid = response.data
                    // A successful response with no data is handled like a failed request.
                    if (paid == null) showOrderError() else {
                        order = paid
                        show(paid)
                    }
                }, { showOrderError() })
        )
    }

    private fun showOrderError() {
        view?.showLoading(false)
        view?.showErrorDialog(
            resources.getString(R.string.h21_order_confirmation_error_title),
            resources.getString(R.string.h21_order_confirmation_error_message)
        )
        // While order is null, retry answers this button by calling load again.
        view?.showActionButton(resources.getString(R.string.h21_order_confirmation_try_again), SmartcardErrorState.Retry)
    }

    private fun show(order: PaidOrder) {
        val view = view ?: return
        val reference = order.bookingReference.orEmpty()
        view.showLoading(false)
        view.showConfirmationDetails(
            reference,
            order.email ?: purchaseResult?.email.orEmpty(),
            CurrencyFormatter.format(order.totalPaidInPence ?: purchaseResult?.totalPaidInPence ?: 0)
        )
        view.showBasket(basketOf(order))
        view.setButtonsLoading(false)
        when {
            // A smartcard delivery keeps the load button, in the Retry state, until a load
            // succeeds. Every other delivery, and a card already loaded, gets the nextStep label
            // in the Close state.
            offersSmartcard(order) && !smartcardLoaded ->
                view.showActionButton(resources.getString(R.string.h21_order_confirmation_load_smartcard), SmartcardErrorState.Retry)
            else -> view.showActionButton(resources.getString(nextStep(order)), SmartcardErrorState.Close)
        }
        if (!tracked) {
            tracked = true
            analytics.trackOrderConfirmed(reference, order.paymentType, order.delivery, order.totalPaidInPence ?: 0)
        }
    }

    /** The basket the screen came with, its lines replaced by the order's tickets. */
    private fun basketOf(order: PaidOrder): BasketTicketView.BasketData {
        // Changes the basket passed to setup rather than a copy, so its ticketLines stay replaced;
        // with no basket, a fresh one is built on each show.
        val data = basketData ?: BasketTicketView.BasketData()
        data.ticketLines = ArrayList(order.tickets.orEmpty().map { ticket ->
            resources.getString(
                R.string.h21_order_confirmation_ticket_line,
                ticket.ticketName.orEmpty(),
                ticket.origin.orEmpty(),
                ticket.destination.orEmpty(),
                validity(ticket),
                CurrencyFormatter.format(ticket.fare ?: 0)
            )
        })
        return data
    }

    /**
     * With validFrom A and validTo B this gives "A – B". Equal values give A alone, and a null
     * validFrom gives an empty string whatever validTo is.
     */
    private fun validity(ticket: PaidOrder.Ticket): String =
        if (ticket.validFrom == null || ticket.validFrom == ticket.validTo) ticket.validFrom.orEmpty()
        else "${ticket.validFrom} – ${ticket.validTo}"

    private fun offersSmartcard(order: PaidOrder): Boolean =
        order.delivery == "ITSO_SMARTCARD" || order.delivery == "DIRECT_FULFILMENT"

    /** The label of the action button: what the customer does next for this delivery. */
    private fun nextStep(order: PaidOrder): Int = when (order.delivery) {
        "TOD" -> R.string.h21_order_confirmation_next_collect
        "ITSO_SMARTCARD", "DIRECT_FULFILMENT" -> R.string.h21_order_confirmation_next_done
        else -> R.string.h21_order_confirmation_next_tickets
    }

    /** Starts loading the order's first ticket onto a smartcard. */
    private fun loadToSmartcard(order: PaidOrder) {
        // Only the first ticket is loaded, and its id fills both id and ticketNumber. With no
        // tickets, every field but the booking reference is null.
        val first = order.tickets?.firstOrNull()
        val ticket = DirectFulfillmentTicket(
            id = first?.id,
            reference = order.bookingReference,
            origin = first?.origin,
            destination = first?.destination,
            ticketNumber = first?.id
        )
        analytics.trackSmartcardLoadStarted(order.bookingReference)
        view?.setButtonsLoading(true)
        view?.showDirectFulfillmentTicket(ticket)
        // The view is handed the ticket before the dialog that loads it opens.
        view?.showDatePicker()
    }

    /** The action button's and the message's retry: read the order again, or (re)load the smartcard. */
    fun retry() {
        val order = order
        // With the order loaded but no load to offer (another delivery, or a card already loaded),
        // retry does nothing.
        when {
            order == null -> load()
            offersSmartcard(order) && !smartcardLoaded -> loadToSmartcard(order)
        }
    }

    /** Leaves the screen: the wallet opens this booking next, and the host goes to its default tab. */
    fun close(): Boolean {
        // Falls back to the purchase result's reference when the order never loaded, so the wallet
        // can still open the booking.
        view?.onBookingReferenceUpdated(bookingReference())
        return true
    }

    fun onTicketServiceSelected(service: TicketService?) {
        service?.let { view?.openJourneySummary(it) }
    }

    fun onFareSelected(fare: FareData) {
        // A fare without a ticket type opens nothing.
        view?.openTicketDetails(fare.ticketType ?: return)
    }

    fun onError(error: BaseFragment2.ErrorType, ticket: DirectFulfillmentTicket?) {
        val view = view ?: return
        view.setButtonsLoading(false)
        analytics.trackSmartcardLoadFailed(ticket?.bookingReference ?: bookingReference(), error.name)
        // The when has no else branch, so a new ErrorType value must get a title and message here
        // before this compiles.
        val (title, message) = when (error) {
            BaseFragment2.ErrorType.NFC_DISABLED ->
                R.string.h21_smartcard_nfc_disabled_title to R.string.h21_smartcard_nfc_disabled_message
            BaseFragment2.ErrorType.LOAD_FAILED ->
                R.string.h21_smartcard_load_failed_title to R.string.h21_smartcard_load_failed_message
        }
        view.showConfirmationDialog(resources.getString(title), resources.getString(message), true)
        // smartcardLoaded is still false, so retry leads back into loadToSmartcard.
        view.showActionButton(resources.getString(R.string.h21_order_confirmation_try_again), SmartcardErrorState.Retry)
    }

    fun onPaymentResult(outcome: PaymentResult.Outcome) {
        val view = view ?: return
        view.setButtonsLoading(false)
        // MOVED_EARLY and UNKNOWN both take the else branch and show the moved-card message, with
        // the outcome's name sent as the failure reason.
        if (outcome == PaymentResult.Outcome.SUCCESS) {
            smartcardLoaded = true
            analytics.trackSmartcardLoaded(bookingReference())
            view.showConfirmationDialog(
                resources.getString(R.string.h21_smartcard_loaded_title),
                resources.getString(R.string.h21_smartcard_loaded_message),
                false
            )
            view.showActionButton(resources.getString(R.string.h21_order_confirmation_next_done), SmartcardErrorState.Close)
        } else {
            analytics.trackSmartcardLoadFailed(bookingReference(), outcome.name)
            view.showConfirmationDialog(
                resources.getString(R.string.h21_smartcard_moved_title),
                resources.getString(R.string.h21_smartcard_moved_message),
                true
            )
            view.showActionButton(resources.getString(R.string.h21_order_confirmation_try_again), SmartcardErrorState.Retry)
        }
    }
}
