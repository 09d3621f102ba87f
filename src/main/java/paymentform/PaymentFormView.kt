package paymentform

import app.fragment.base.ElviRiaBinding
import payment.PaymentCallback

/**
 * The payment behind the payment web page: it opens the page and takes the page's outcomes
 * (as the PaymentCallback the web presenter reports to).
 */
interface PaymentFormView : ElviRiaBinding, PaymentCallback {

    /** Opens the page: the given page, or the checkout page of a purchase it submits first. */
    fun start()

    /** Stops the requests still running. */
    fun release()
}
