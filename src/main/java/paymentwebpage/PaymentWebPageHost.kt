package paymentwebpage

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel

/**
 * The payment web page screen as its payment form drives it.
 */
interface PaymentWebPageHost {
    fun showPaymentPage(url: String)

    fun setLoading(loading: Boolean)

    /** The backend confirmed the paid purchase. */
    fun showPurchaseComplete(result: PurchaseResultModel, paymentType: PaymentType)

    /** The page failed the payment, or the purchase could not be made or confirmed. */
    fun showPaymentFailed()

    /** The page timed out. */
    fun showPaymentTimeout()
}
