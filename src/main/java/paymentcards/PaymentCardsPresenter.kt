/*
 * Runs the payment card screen: it loads saved cards, turns each user choice into a copy of the
 * purchase request with a payment method set, and tells the view to open the payment web page. It
 * also serves as the payment delegate. On resume it reads a stored payment state from preferences
 * and either closes the screen or asks the payment repository to confirm the pending payment;
 * failures come back through onBasketLoaded or onPaymentError. The isPaymentInProgress flag links
 * the two flows, so a card load that finishes during confirmation leaves the loading view up.
 * Every Rx subscription goes into disposableBag, with work on the io scheduler and results on the
 * ui scheduler.
 */
package paymentcards

import android.content.Context
import basket.BasketStore
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.paymentcards.PaymentCardsResponse
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.findPaymentTypeByValue
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.failuresToException
import logging.Logger
import mt.SchedulerProvider
import paymentcardstracking.AnalyticsTracker
import payment.ApiRequest
import app.payment.basket.BasketPaymentPresenter as PaymentProcessor
import app.payment.basket.PaymentPresenter as PaymentRepository

class PaymentCardsPresenter(
    private val schedulers: SchedulerProvider,
    private val analytics: AnalyticsTracker,
    private val preferencesManager: PreferencesManager,
    private val paymentRepository: PaymentRepository,
    private val basketStore: BasketStore?,
    private val context: Context?
) : BasePaymentCardsPresenter(),
    PaymentProcessor.PaymentDelegate {
    /**
     * Stays null until setPurchaseRequest is called. Without it, card choices do nothing and
     * resumePayment resets the state instead of confirming.
     */
    var purchaseRequestModel: PurchaseRequestModel? = null
        private set

    /**
     * Set only when resumePayment starts a confirmation, and cleared only in resetPaymentState.
     */
    var isPaymentInProgress = false
        private set

    override fun trackScreen() {
        analytics.trackPaymentCardsScreen()
        analytics.trackScreenView(context)
    }

    override fun loadPaymentCards() {
        // Loading shows on subscribe. A success whose data is null leaves the list unchanged,
        // while a failure swaps in the default items. In both cases loading is hidden only if no
        // confirmation is running.
        disposableBag().add(
            paymentRepository.getPaymentCards()
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { view?.setLoading(true) }
                .subscribe({ response: PaymentCardsResponse ->
                    response.data?.run {
                        view?.showPaymentCards(paymentCards)
                    }
                    if (!isPaymentInProgress) {
                        view?.setLoading(false)
                    }
                }, { e: Throwable ->
                    view?.showNoPaymentCards()
                    if (!isPaymentInProgress) {
                        view?.setLoading(false)
                    }
                    Logger.log("Failed to fetch payment cards: " + e.localizedMessage)
                })
        )
    }

    override fun onPaymentCardSelected(paymentCard: PaymentCardModel) {
        analytics.trackSavedCardSelected()
        // copy keeps every other field of the request and sets only the saved-card method and that
        // card's agreement id.
        purchaseRequestModel?.let { purchaseRequest ->
            view?.showPaymentWebPage(
                purchaseRequest.copy(
                    paymentMethod = PaymentType.CARD_AWC_SAVED.value,
                    agreementId = paymentCard.agreementId
                )
            )
        }
    }

    override fun onPayWithoutSavingSelected() {
        analytics.trackPayWithoutSaving()
        purchaseRequestModel?.let { purchaseRequest ->
            view?.showPaymentWebPage(
                purchaseRequest.copy(
                    paymentMethod = PaymentType.CARD_AWC.value
                )
            )
        }
    }

    override fun onNewCardSelected() {
        analytics.trackSaveNewCard()
        enrollPaymentCard()
    }

    fun enrollPaymentCard() {
        // On success the enrollment data is passed on, with isNewCard true. On failure the user is
        // offered paying without saving. Unlike loadPaymentCards, this clears loading whether or
        // not a confirmation is running.
        disposableBag().add(
            paymentRepository.enrollPaymentCard()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { view?.setLoading(true) }
                .subscribe({ response: EnrollPaymentCardResponse ->
                    purchaseRequestModel?.run {
                        view?.showPaymentWebPage(
                            copy(paymentMethod = PaymentType.CARD_AWC_SAVED.value),
                            response.data,
                            true
                        )
                    }
                    view?.setLoading(false)
                }, { e: Throwable ->
                    view?.showPayWithoutSavingDialog()
                    view?.setLoading(false)
                    Logger.log("Failed to enroll new payment card: " + e.localizedMessage)
                })
        )
    }

    override fun onSaveCardRequested() {
        view?.showSaveCardDialog()
    }

    // Continues with the payment state that was stored before this screen was shown again
    override fun resumePayment() {
        // Stored value 1 closes the screen; 2, 4 and 5 start confirming the payment; 6 stores 2
        // and then closes. Any other value does nothing.
        when (preferencesManager.getPaymentState()) {
            1 -> {
                view?.closeScreen()
            }
            2, 4, 5 -> {
                purchaseRequestModel?.run {
                    isPaymentInProgress = true
                    view?.setLoading(true)
                    // The result returns through this delegate. Both onBasketLoaded and
                    // onPaymentError end in resetPaymentState. With no purchase request, the elvis
                    // branch resets the state at once.
                    paymentRepository.confirmPayment(findPaymentTypeByValue(paymentMethod), this@PaymentCardsPresenter)
                } ?: resetPaymentState()
            }
            6 -> {
                preferencesManager.savePaymentSuccess(2)
                view?.closeScreen()
            }
        }
    }

    override fun setPurchaseRequest(purchaseRequest: PurchaseRequestModel) {
        purchaseRequestModel = purchaseRequest
    }

    override fun resetPaymentSuccess() {
        preferencesManager.savePaymentSuccess(0)
    }

    /**
     * Example: if a confirmation in state 5 fails, loading is hidden, the failure dialog is shown
     * and 0 is stored. In state 4 only the loading is cleared and the stored state is kept.
     */
    private fun resetPaymentState() {
        if (isPaymentInProgress) {
            view?.setLoading(false)
            isPaymentInProgress = false
        }
        if (preferencesManager.getPaymentState() != 4) {
            view?.showPaymentFailedDialog()
            preferencesManager.savePaymentSuccess(0)
        }
    }

    override fun onBasketLoaded(basketData: BasketData, paymentType: PaymentType) {
        resetPaymentState()
    }

    /**
     * Completion, redirect and Google Pay readiness leave the loading view and the stored state
     * untouched.
     */
    override fun onPurchaseComplete(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType) {
    }

    override fun onRedirect(response: PurchaseResultModel, paymentType: PaymentType) {
    }

    override fun onGooglePayReady(i: Int, apiRequest: ApiRequest) {
    }

    override fun onPaymentError(throwable: Throwable, basketData: BasketData?, paymentType: PaymentType) {
        resetPaymentState()
    }

    override fun onShareRequested() {
        view?.sharePaymentLink()
    }

    /**
     * Tracking happens on every attach, and the fragment attaches in each onResume, so each return
     * to the screen is counted again.
     */
    override fun attachView(view: PaymentCardsView) {
        super.attachView(view)
        trackScreen()
    }
}
