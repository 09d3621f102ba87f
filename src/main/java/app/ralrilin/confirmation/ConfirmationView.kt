package app.ralrilin.confirmation

import app.smartcard.errors.ErrorState
import app.ticketdetails.ReviewOrderData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import kotlinx.coroutines.CoroutineScope

/**
 * What the confirmation presenter asks of its screen. The screen implements the first group; the
 * presenter's own calls, in the second group, are made of them.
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

    /** The scope of the screen's view; the booking fetch runs in it. */
    val coroutineScope: CoroutineScope

    /** The whole screen waits (true) or shows its content (false). */
    fun setRefreshing(refreshing: Boolean) = showLoading(refreshing)

    fun showLoadingOverlay() = showLoading(true)

    /** The action button waits for the direct-fulfilment ticket (true) or is ready (false). */
    fun setLoading(loading: Boolean) = showItsoLoading(loading)

    fun loadDirectTicket(ticket: DirectFulfillmentTicket) = showDirectFulfillmentTicket(ticket)

    /** A smartcard load error; confirming it loads the ticket again. */
    fun showLoadError(title: String?, message: String?, dismissable: Boolean) =
        showConfirmDialog(title.orEmpty(), message.orEmpty(), dismissable)

    fun setRefundDetails(paidText: String, fareTypes: String, passengers: String, refundText: CharSequence) =
        setTicketHeader(paidText, fareTypes, passengers, refundText)

    fun showTicketDetails(
        departure: String?,
        validity: String?,
        departureLocation: String?,
        arrivalLocation: String?,
        passengers: String,
        fareTypes: String?,
        bookingReference: String?,
        isSeasonOrFlexi: Boolean
    ) = displayTripSummary(departure, validity, departureLocation, arrivalLocation, passengers, fareTypes,
        bookingReference, isSeasonOrFlexi)

    fun setBasketItems(priceData: ReviewOrderData.PriceData) = displayPriceDetails(priceData)

    /** Nothing is to pay: there is no price breakdown to show. */
    fun showNoCharge() = hidePriceDetails()

    /**
     * The booking reference the customer asked to see; the screen already shows it in the trip
     * summary (see [showTicketDetails]), so there is nothing more to show.
     */
    fun setBookingReference(reference: String?) {}

    fun close() = navigateAfterResult(null)
}
