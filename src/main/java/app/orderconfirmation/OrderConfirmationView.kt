package app.orderconfirmation

import app.fragment.base.BaseFragment2
import app.payment.PaymentResult
import app.smartcard.SmartcardErrorState
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView

/**
 * The order confirmation screen as its presenter drives it.
 */
interface OrderConfirmationView {

    /** True shows the loading state, false the confirmation. */
    fun showLoading(show: Boolean)

    /** Shows the action button as busy while a smartcard load runs. */
    fun setButtonsLoading(show: Boolean)

    /** An error whose positive button closes the screen. */
    fun showErrorDialog(title: String, message: String)

    /** Opens the dialog that loads the kept direct-fulfilment ticket onto a smartcard. */
    fun showDatePicker()

    /** Keeps [dfTicket] as the ticket to load onto a smartcard and follows its load. */
    fun showDirectFulfillmentTicket(dfTicket: DirectFulfillmentTicket)

    /** A message about the smartcard load; its button retries through the presenter. */
    fun showConfirmationDialog(title: String, message: CharSequence, isError: Boolean)

    fun showConfirmationDetails(bookingReference: String, userEmail: String, formattedPrice: String)

    /** Keeps the booking for the wallet to open and sends the host back to its default tab. */
    fun onBookingReferenceUpdated(ref: String?)

    fun showActionButton(text: String, state: SmartcardErrorState)

    fun onTicketServiceSelected(service: TicketService?)

    fun showBasket(basketData: BasketTicketView.BasketData)

    /** Back pressed: true when the screen handled it. */
    fun onBackPressedHandled(): Boolean

    fun openTicketDetails(fareType: String)

    fun onErrorReceived(error: BaseFragment2.ErrorType)

    fun onPaymentResult(isSuccess: PaymentResult.Outcome)

    fun openJourneySummary(ticketService: TicketService)
}
