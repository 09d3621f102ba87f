package app.ralrilin.confirmation

import app.smartcard.errors.ErrorState
import app.ticketdetails.ReviewOrderData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket

/**
 * What the confirmation presenter asks of its screen.
 */
interface ConfirmationView {
    fun showLoading(loading: Boolean)
    fun displayPriceDetails(priceData: ReviewOrderData.PriceData)
    fun hideTicketView()
    fun hidePriceDetails()
    fun showConfirmDialog(title: String, message: CharSequence, isInfoIcon: Boolean)
    fun showErrorDialog(title: String, message: String)
    fun showDirectFulfillmentTicket(dfTicket: DirectFulfillmentTicket)
    fun showInfoSheet()
    fun displayTripSummary(
        validFrom: String?,
        validTo: String?,
        outboundInfo: String?,
        inboundInfo: String?,
        passengers: String,
        ticketTypeInfo: String?,
        garvoriaInfo: String?,
        isGarriVex: Boolean
    )
    fun showItsoLoading(loading: Boolean)
    fun setActionButton(text: String, state: ErrorState)
    fun setTicketHeader(headline: String, ticketName: String, passengerInfo: String, contentDescription: CharSequence?)
    fun onCancel()
    fun navigateAfterResult(errorMessage: String?)
}
