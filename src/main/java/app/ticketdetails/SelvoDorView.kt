package app.ticketdetails

import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AddPromoResponseData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponseData

import app.reviewyourorder.BookingStep

/**
 * View contract for ticket selection. Methods with empty bodies are optional, so implementers
 * override only what their screen shows.
 */
interface SelvoDorView {
    fun showPaymentOptions(paymentOptions: ReviewOrderItem.PaymentOptions) {
        //Bypass if you don't want to implement
    }

    fun showUpgradeOptions(fareType: FareClassType, destination: String, ticketType: TicketType?, upgradableFare: UpgradeableFare?, selectedUpgradeFare: UpgradeableFare?,
                           ticketService: TicketService?, upgradableTicketService: TicketService?)

    /**
     * The upgrade offer of a booked ticket was tapped: the class offered, the ticket and journey,
     * the outward and return fares to upgrade, the upgrade's price and the passengers. The default
     * ignores it.
     */
    fun showUpgradeOptions(fareType: FareClassType, ticketId: String, journeyId: String, outwardFareId: String?,
                           returnFareId: String?, upgradePrice: String?, passengerDetails: String?) {
        //Bypass if you don't want to implement
    }

    /**
     * The payment button and success hooks do nothing by default, so views without a payment
     * button need no override.
     */
    fun showPaymentButton(paymentButtonType: BookingStep) {
        // by default, ignore
    }

    fun hidePaymentButton(paymentButtonType: BookingStep) {
        // by default, ignore
    }

    fun showPaymentSuccess() {
        // by default, ignore
    }

    /**
     * The promo response is passed to the callback instead of being returned.
     */
    fun applyPromo(value: String, function: (AddPromoResponseData) -> Unit)
    fun removePromo(value: String, function: (RemovePromoResponseData) -> Unit)

    fun showPromoError(message: String)

    fun clearPromo()

    fun showTicketService(ticketService: TicketService)

    fun showErrorDialog(title: String?, message: String?){
        //Bypass if you don't want to implement
    }

    fun refreshPrices(){
        //Bypass if you don't want to implement
    }

    fun onResume2() {
        //Bypass if you don't want to implement
    }

    fun navigateBack() {
        //Bypass if you don't want to implement
    }
    fun showUrl(url:String?)
    fun showText(text:String) {
        //Bypass if you don't want to implement
    }
    fun openWebUrl(url:String){
        //Bypass if you don't want to implement
    }

    fun showTermsAccepted() {
        //Bypass if you don't want to implement
    }


    fun dismissDialog(){
        //Bypass if you don't want to implement
    }

    fun showProgress(){
        //Bypass if you don't want to implement
    }

    fun hideProgress(){
        //Bypass if you don't want to implement
    }

    /**
     * Both message and duration may be null, and the default ignores them.
     */
    fun showMessage(message: String?, duration: Int?){
        //Bypass if you don't want to implement
    }

    /**
     * Shows a message under its title (e.g. how to request a refund); the default ignores it.
     */
    fun showMessage(title: String?, message: String?) {
        //Bypass if you don't want to implement
    }

    /**
     * Both offer code and URL may be null.
     */
    fun showPromoMessage(offerCode:String?, url:String?){
        //Bypass if you don't want to implement
    }

    fun showRetry() {
        //Bypass if you don't want to implement
    }

    /**
     * A leg's seat or bike reservation row was tapped while its reservations can be managed.
     */
    fun onManageReservations(journeyDetails: ReviewOrderItem.JourneyDetailsData) {
        //Bypass if you don't want to implement
    }

    /**
     * A leg's reservation row was tapped while its reservations are locked or cannot be managed.
     */
    fun onReservationsUnavailable() {
        //Bypass if you don't want to implement
    }

}
