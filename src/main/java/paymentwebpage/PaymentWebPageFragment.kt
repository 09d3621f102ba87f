/*
 * Builds the payment web page screen, injects its collaborators once the view exists, and passes
 * its lifecycle on to the ComponentLifecycleHandler. The payment form calls back through the
 * PaymentWebPageHost methods to load a URL, switch the progress overlay, show an end dialog or
 * move to the order confirmation. The companion's factories put PaymentResultFragmentArgs into the
 * arguments Bundle, and those arguments decide which page, if any, the form opens first.
 */
package paymentwebpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.di.components.ComponentLifecycleHandler
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse.EnrollAgreement
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import dialogs.DialogHelper
import paymentresult.PaymentResultFragmentArgs
import paymentresult.PaymentResultView
import quanovia.FragmentModule
import selvodor.SelvoDorController
import webpage.WebPageView
import javax.inject.Inject
import app.orderconfirmation.OrderConfirmationFragment
import app.orderconfirmation.newInstance

/**
 * Shows the hosted payment page: the checkout page of a purchase, or the card issuer's page that
 * enrols a card. The page's WebView (WebPagePresenter) reports the page's success, failure and
 * timeout redirects to the payment form, which answers through this screen (PaymentWebPageHost).
 */
class PaymentWebPageFragment : Fragment(), PaymentWebPageHost {

    @Inject
    lateinit var webPage: WebPageView

    @Inject
    lateinit var lifecycleHandler: ComponentLifecycleHandler

    @Inject
    lateinit var selvoDorController: SelvoDorController

    @Inject
    lateinit var args: PaymentResultView

    private var dialog: AlertDialog? = null
    private var progressBarContainer: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_web_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields are injected here, so no injected field may be read before onViewCreated; every
        // line below runs after this.
        App.getInstance().appComponent.plus(FragmentModule(this)).inject(this)
        args.title?.let { selvoDorController.setTitle(it) }
        progressBarContainer = view.findViewById(R.id.progressBarContainer)
        webPage.onViewCreated(view, savedInstanceState)
        // Retry asks the lifecycle handler to refresh. The handler is attached last, after the
        // title, progress view and web page are set up.
        view.findViewById<View>(R.id.retryButton).setOnClickListener { lifecycleHandler.refresh() }
        lifecycleHandler.attach(requireContext())
    }

    override fun onResume() {
        super.onResume()
        lifecycleHandler.onResume()
    }

    override fun onPause() {
        // The handler pauses before the fragment's own onPause, the reverse of onResume, where it
        // resumes after.
        lifecycleHandler.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The handler is released first. The dialog is then dismissed and both view references are
        // dropped, so a later setLoading changes nothing and no dialog outlives the view.
        lifecycleHandler.release()
        dialog?.dismiss()
        dialog = null
        progressBarContainer = null
        super.onDestroyView()
    }

    override fun showPaymentPage(url: String) {
        webPage.loadUrl(url)
    }

    override fun setLoading(loading: Boolean) {
        // After onDestroyView the container is null, and the call changes nothing.
        progressBarContainer?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The paid order's confirmation replaces the payment page. */
    override fun showPurchaseComplete(result: PurchaseResultModel, paymentType: PaymentType) {
        // A result that arrives once the fragment has left its manager is dropped. Otherwise this
        // page is popped, then the confirmation opens with an empty BasketData and the result; the
        // payment type is not passed on.
        if (!isAdded) return
        parentFragmentManager.popBackStack()
        selvoDorController.navigateTo(OrderConfirmationFragment.newInstance(BasketTicketView.BasketData(), result))
    }

    /** The payment error dialog; its button leaves the page for the screen before it. */
    override fun showPaymentFailed() {
        showEndDialog(R.string.dialog_payment_error_title, R.string.dialog_payment_error_body)
    }

    override fun showPaymentTimeout() {
        showEndDialog(R.string.payment_webpage_timeout_title, R.string.payment_webpage_timeout_message)
    }

    /**
     * Any dialog already showing is dismissed first, so at most one end dialog is held. With no
     * context no dialog is shown and the field becomes null. Back and outside taps can't cancel
     * it, so its button is the only way out, and that button pops this page only if the fragment
     * is still added.
     */
    private fun showEndDialog(title: Int, message: Int) {
        dialog?.dismiss()
        dialog = context?.let {
            DialogHelper.builder(it)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { d, _ ->
                    d.dismiss()
                    if (isAdded) parentFragmentManager.popBackStack()
                }
                .show()
        }
    }

    companion object {

        /**
         * The checkout page of a purchase the backend has accepted.
         */
        @JvmStatic
        fun newInstance(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType, title: String) =
            PaymentWebPageFragment().apply {
                // Only the URL, title and type are set, with no request and no enrolment, so the
                // payment form opens the URL directly. If checkoutUrl is null, url is null, and
                // with no request the form shows the payment as failed.
                arguments = PaymentResultFragmentArgs(
                    url = purchaseResultModel.checkoutUrl,
                    title = title,
                    paymentType = paymentType
                ).toBundle()
            }

        /**
         * With an agreement, the card issuer's page that enrols the card, after which the purchase
         * is made with it; without one, the purchase is submitted and its checkout page opens.
         */
        @JvmStatic
        fun newInstance(
            agreement: EnrollAgreement?,
            purchaseRequestModel: PurchaseRequestModel,
            saveCard: Boolean,
            title: String
        ) = PaymentWebPageFragment().apply {
            // isEnrollment follows the agreement's presence. With an agreement, url is its
            // enrollmentUrl, and an agreement with no enrollmentUrl still counts as an enrolment,
            // which the form shows as failed. Without an agreement, url is null, and the form
            // submits the purchase.
            arguments = PaymentResultFragmentArgs(
                url = agreement?.enrollmentUrl,
                title = title,
                purchaseRequest = purchaseRequestModel,
                isEnrollment = agreement != null,
                saveCard = saveCard
            ).toBundle()
        }

        /**
         * Passes straight to the four-argument newInstance, so both give the same fragment.
         */
        @JvmStatic
        fun newEnrollment(
            agreement: EnrollAgreement?,
            purchaseRequestModel: PurchaseRequestModel,
            saveCard: Boolean,
            title: String
        ) = newInstance(agreement, purchaseRequestModel, saveCard, title)
    }
}
