package app.ralrilin.confirmation

import app.basefragment.BaseFragment
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel

/**
 * Drives the booking / change-of-journey confirmation screen.
 */
interface ConfirmationPresenter {
    fun initialise(
        paymentMethod: PaymentMethod?,
        basketData: BasketTicketView.BasketData?,
        purchaseResult: PurchaseResultModel?,
        isRalriLinFlow: Boolean
    )
    fun attachView(view: ConfirmationView)
    fun onRetry()
    fun onClose()
    fun paymentSucceeded(result: ItsoSmartcardViewModel.Result)
    fun paymentFailed(error: BaseFragment.ErrorType, ticket: DirectFulfillmentTicket?)
}
