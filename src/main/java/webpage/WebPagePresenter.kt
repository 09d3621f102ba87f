package webpage

import android.content.Context
import app.search.PicoWebPresenter
import paymentform.PaymentFormView
import javax.inject.Inject

/**
 * The payment screen's WebView: a PicoWebPresenter over the payment form, so the page's payment
 * redirects reach the form (PaymentFormView is a PaymentCallback).
 */
class WebPagePresenter @Inject constructor(
    context: Context,
    paymentForm: PaymentFormView
) : PicoWebPresenter(context, paymentForm), WebPageView
