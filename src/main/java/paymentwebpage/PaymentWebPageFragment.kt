package paymentwebpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse.EnrollAgreement
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import selvodor.SelvoDorController

/**
 * Shows the hosted payment page: the checkout page of a purchase, or the card issuer's page that
 * enrols a card. The booking-flow host (the parent fragment) gets the title.
 */
class PaymentWebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_web_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        args.getString(ARG_TITLE)?.let { title -> (parentFragment as? SelvoDorController)?.setTitle(title) }

        val webView = view.findViewById<WebView>(R.id.webView)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val messageText = view.findViewById<TextView>(R.id.messageText)
        val url = args.getString(ARG_URL)
        if (url.isNullOrEmpty()) {
            webView.visibility = View.GONE
            progressBar.visibility = View.GONE
            messageText.visibility = View.VISIBLE
            return
        }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(url)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<WebView>(R.id.webView)?.saveState(outState)
    }

    /** Whether the card is to be saved (enrolment) or was new (payment cards screen). */
    val saveCard: Boolean get() = arguments?.getBoolean(ARG_SAVE_CARD) ?: false

    /** How the purchase is paid for, when the page is a purchase's checkout page. */
    val paymentType: PaymentType?
        get() = arguments?.getString(ARG_PAYMENT_TYPE)?.let { PaymentType.valueOf(it) }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SAVE_CARD = "arg_save_card"
        private const val ARG_PAYMENT_TYPE = "arg_payment_type"
        private const val ARG_PURCHASE_REQUEST = "arg_purchase_request"
        private const val ARG_PURCHASE_RESULT = "arg_purchase_result"

        /**
         * The checkout page of a purchase the backend has accepted.
         */
        @JvmStatic
        fun newInstance(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType, title: String) =
            PaymentWebPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, purchaseResultModel.checkoutUrl)
                    putString(ARG_TITLE, title)
                    putString(ARG_PAYMENT_TYPE, paymentType.name)
                    putParcelable(ARG_PURCHASE_RESULT, purchaseResultModel)
                }
            }

        /**
         * The card issuer's page for the agreement; with no agreement the page says it cannot open.
         */
        @JvmStatic
        fun newInstance(
            agreement: EnrollAgreement?,
            purchaseRequestModel: PurchaseRequestModel,
            saveCard: Boolean,
            title: String
        ) = PaymentWebPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, agreement?.enrollmentUrl)
                putString(ARG_TITLE, title)
                putBoolean(ARG_SAVE_CARD, saveCard)
                putParcelable(ARG_PURCHASE_REQUEST, purchaseRequestModel)
            }
        }

        @JvmStatic
        fun newEnrollment(
            agreement: EnrollAgreement?,
            purchaseRequestModel: PurchaseRequestModel,
            saveCard: Boolean,
            title: String
        ) = newInstance(agreement, purchaseRequestModel, saveCard, title)
    }
}
