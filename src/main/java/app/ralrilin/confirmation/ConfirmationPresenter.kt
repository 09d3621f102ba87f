package app.ralrilin.confirmation

import app.basefragment.BaseFragment
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import smartcardloader.SmartcardLoader.LoadError

/**
 * Drives the booking / change-of-journey confirmation screen. The screen speaks in the first
 * group of calls; each is the presenter's own call of the second group.
 */
interface ConfirmationPresenter {
    fun initialise(
        paymentMethod: PaymentMethod?,
        basketData: BasketTicketView.State?,
        purchaseResult: PurchaseResultModel?,
        isRalriLinFlow: Boolean
    ) = setBookingState(paymentMethod, basketData, purchaseResult, isRalriLinFlow)

    fun onClose() = onCloseClicked()

    fun paymentSucceeded(result: ItsoSmartcardViewModel.Result) = onLoadResult(result)

    /** The screen's load failed or found NFC off: both read as the card not being reached. */
    fun paymentFailed(error: BaseFragment.ErrorType, ticket: DirectFulfillmentTicket?) =
        onSmartcardError(LoadError.ERROR_GENERAL, ticket)

    /** The action button or the load error's dialog asked to load the ticket (again). */
    fun onRetry()

    fun attachView(view: ConfirmationView)

    fun setBookingState(
        paymentMethod: PaymentMethod?,
        basketView: BasketTicketView.State?,
        purchaseResult: PurchaseResultModel?,
        isPurchaseComplete: Boolean,
    )

    fun onBookingReferenceClicked()

    fun onCloseClicked()

    fun onSmartcardError(error: LoadError, ticket: DirectFulfillmentTicket?)

    fun onLoadResult(result: ItsoSmartcardViewModel.Result)

    fun onScreenShown()
}
