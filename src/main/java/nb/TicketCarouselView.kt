/*
 * Declares what the carousel presenter asks of its screen: show pages and loading, open ticket
 * details, ticket info or the wallet save link, report wallet errors, and close.
 */
package nb

import kb.TicketViewData

/** The ticket carousel screen, as its presenter drives it. */
interface TicketCarouselView {
    fun setLoadingState(isLoading: Boolean)
    fun openTicketDetails(bookingReference: String, ticketId: String, additionalInfo: String?)
    fun openTicketInfoPage(orderId: String?, ticketNumber: String?, totalPrice: String?, validateString: String?, depLocation: String?)
    fun setAdapterData(viewData: List<TicketViewData>)
    fun openGooglePay(googlePayUrl: String)
    fun showWalletError()
    /**
     * The presenter shows it only for e-ticket deliveries.
     */
    fun setSaveToPayVisible(isVisible: Boolean)
    fun finishWithResult()
    fun dismissKeyboard()
}
