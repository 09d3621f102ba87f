package paymentform

import android.net.Uri
import app.api.transport.TicketBackendApi
import app.payment.basket.BasketPaymentPresenter
import app.payment.basket.PaymentPresenter
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.ConfirmPaymentCardRequest
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.failuresToException
import io.reactivex.disposables.CompositeDisposable
import logging.Logger
import mt.SchedulerProvider
import payment.ApiRequest
import paymentresult.PaymentResultView
import paymentwebpage.PaymentWebPageHost
import javax.inject.Inject

/**
 * Pays through the hosted payment page. Without a page to open it submits the purchase and opens
 * the checkout page the backend answers with. A card enrolment page, once validated, confirms the
 * card and then buys with it the same way. The checkout page's success confirms the payment with
 * the backend; its failure and timeout end the payment on the screen.
 */
class PaymentFormPresenter @Inject constructor(
    private val args: PaymentResultView,
    private val host: PaymentWebPageHost,
    private val ticketBackendApi: TicketBackendApi,
    private val paymentRepository: PaymentPresenter,
    private val schedulers: SchedulerProvider
) : PaymentFormView, BasketPaymentPresenter.PaymentDelegate {

    private val disposables = CompositeDisposable()

    /** True once the enrolled card is confirmed; later successes are the checkout page's. */
    private var enrollmentConfirmed = false

    private val paymentType: PaymentType
        get() = args.paymentType
            ?: args.purchaseRequest?.paymentMethod?.let { value -> PaymentType.values().firstOrNull { it.value == value } }
            ?: PaymentType.CARD_AWC

    override fun start() {
        val url = args.url
        when {
            !url.isNullOrEmpty() -> host.showPaymentPage(url)
            args.isEnrollment -> host.showPaymentFailed()
            else -> args.purchaseRequest?.let { purchase(it) } ?: host.showPaymentFailed()
        }
    }

    private fun purchase(request: PurchaseRequestModel) {
        disposables.add(
            ticketBackendApi.submitPurchase(request)
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { host.setLoading(true) }
                .subscribe({ response ->
                    host.setLoading(false)
                    val checkoutUrl = response.data?.checkoutUrl
                    if (response.data?.success == false || checkoutUrl.isNullOrEmpty()) {
                        host.showPaymentFailed()
                    } else {
                        host.showPaymentPage(checkoutUrl)
                    }
                }, { e ->
                    host.setLoading(false)
                    Logger.log("Purchase failed: " + e.localizedMessage)
                    host.showPaymentFailed()
                })
        )
    }

    override fun onPaymentResult(url: String) {
        if (args.isEnrollment && !enrollmentConfirmed) {
            confirmEnrollment(url)
            return
        }
        host.setLoading(true)
        paymentRepository.confirmPayment(paymentType, this)
    }

    override fun onEnrollmentValidated() {
        confirmEnrollment(null)
    }

    /**
     * Confirms the enrolled card, then buys with it. The enrolment page's success URL names the
     * card's agreement (agreementId); without it the request's own agreement is kept.
     */
    private fun confirmEnrollment(url: String?) {
        val request = args.purchaseRequest ?: return host.showPaymentFailed()
        val agreementId = url?.let { Uri.parse(it).getQueryParameter("agreementId") }
        disposables.add(
            ticketBackendApi.confirmPaymentCard(ConfirmPaymentCardRequest())
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { host.setLoading(true) }
                .subscribe({
                    enrollmentConfirmed = true
                    purchase(
                        request.copy(
                            paymentMethod = PaymentType.CARD_AWC_SAVED.value,
                            agreementId = agreementId ?: request.agreementId
                        )
                    )
                }, { e ->
                    host.setLoading(false)
                    Logger.log("Failed to confirm payment card: " + e.localizedMessage)
                    host.showPaymentFailed()
                })
        )
    }

    override fun onPaymentFailed() {
        host.showPaymentFailed()
    }

    override fun onTimeout() {
        host.showPaymentTimeout()
    }

    override fun release() {
        disposables.clear()
    }

    override fun onRedirect(result: PurchaseResultModel, type: PaymentType) {
        host.setLoading(false)
        result.checkoutUrl?.let(host::showPaymentPage)
    }

    override fun onPurchaseComplete(result: PurchaseResultModel, type: PaymentType) {
        host.setLoading(false)
        host.showPurchaseComplete(result, type)
    }

    /** A card payment gets no Google Pay set-up; nothing to do. */
    override fun onGooglePayReady(totalCost: Int, googlePaySetModel: ApiRequest) {
    }

    override fun onBasketLoaded(basketData: BasketData, type: PaymentType) {
        host.setLoading(false)
    }

    override fun onPaymentError(error: Throwable, basketData: BasketData?, type: PaymentType) {
        host.setLoading(false)
        Logger.log("Payment failed: " + error.localizedMessage)
        host.showPaymentFailed()
    }
}
