package paymentcards

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The payment cards screen's presenter: it holds the attached view (null while detached) and the
 * subscriptions it disposes of on detach.
 */
abstract class BasePaymentCardsPresenter {

    var view: PaymentCardsView? = null
        private set

    private var disposables = CompositeDisposable()

    open fun attachView(view: PaymentCardsView) {
        this.view = view
        if (disposables.isDisposed) disposables = CompositeDisposable()
    }

    /**
     * Drops the view and disposes of every running request, so no result reaches a paused screen.
     */
    fun detachView() {
        view = null
        disposables.dispose()
    }

    protected fun disposableBag(): CompositeDisposable = disposables

    abstract fun trackScreen()

    abstract fun setPurchaseRequest(purchaseRequest: PurchaseRequestModel)

    abstract fun resumePayment()

    abstract fun resetPaymentSuccess()

    abstract fun loadPaymentCards()

    abstract fun onPaymentCardSelected(paymentCard: PaymentCardModel)

    abstract fun onSaveCardRequested()

    abstract fun onNewCardSelected()

    abstract fun onPayWithoutSavingSelected()

    abstract fun onShareRequested()
}
