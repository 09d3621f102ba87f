/*
 * Runs basket checkout against the ticket backend: it confirms a payment method or Google Pay
 * token, submits a purchase and reports each outcome to a PaymentDelegate. Requests run on the io
 * scheduler and deliver on the Android main thread. Request errors and unsuccessful results go
 * through handlePaymentError, which refetches basket info so the delegate receives the original
 * error with fresh basket data, or with null when that refetch also fails. resultCode,
 * purchaseResult and paymentType form a state triple that callers save and restore through
 * getState and setState.
 */
package app.payment.basket

import android.annotation.SuppressLint
import reporting.CrashReporter
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.paymentcards.PaymentCardsResponse
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.CustomerDataModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeliveryDetails
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.failuresToException
import com.google.android.gms.wallet.PaymentData
import config.ConfigManager2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.transport.TicketBackendApi
import googlepay.PaymentDataUtils
import payment.ApiRequest

/**
 * No Disposable from subscribe is kept, hence the suppressed lint check; a started request runs to
 * completion and then calls the delegate.
 */
@SuppressLint("CheckResult")
class BasketPaymentPresenter(
        private val configManager: ConfigManager2,
        private val networkManager: TicketBackendApi,
        private val crashReporter: CrashReporter
) : PaymentPresenter {

    /**
     * Read only when pico is enabled; if it is left unassigned, those reads throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Every callback from this presenter arrives on the main thread because each chain observes on
     * AndroidSchedulers.mainThread().
     */
    interface PaymentDelegate {
        fun onRedirect(result: PurchaseResultModel, type: PaymentType)
        fun onPurchaseComplete(result: PurchaseResultModel, type: PaymentType)
        fun onGooglePayReady(totalCost: Int, googlePaySetModel: ApiRequest)
        fun onBasketLoaded(basketData: BasketData, type: PaymentType)
        fun onPaymentError(error: Throwable, basketData: BasketData?, type: PaymentType)
    }

    /**
     * Starts at 0; purchaseBasket sets 2 when the backend reports success == false, alongside the
     * failed result.
     */
    private var resultCode = 0
    private var purchaseResult: PurchaseResultModel? = null
    private var paymentType: PaymentType? = null

    override fun getState(): Triple<Int, PurchaseResultModel?, PaymentType?> = Triple(resultCode, purchaseResult, paymentType)

    override fun setState(resultCode: Int, purchaseResult: PurchaseResultModel?, paymentType: PaymentType?) {
        this.resultCode = resultCode
        this.purchaseResult = purchaseResult
        this.paymentType = paymentType
    }

    override fun confirmPaymentType(paymentType: PaymentType, delegate: PaymentDelegate) {

        val data = BasketConfirmRequestModel(paymentType.value, "UNKNOWN")


        if (configManager.isPicoEnabled()) {
            data.customerDeviceId = mPreferencesManager.deviceUUID
        }

        // Confirming and then fetching means the delegate gets the refreshed basket rather than
        // the confirm response; an error from the confirm step skips the fetch and goes to
        // handlePaymentError.
        networkManager.confirmBasket(data)
            .failuresToException()
            .flatMap {
                networkManager.fetchBasketInfo()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                BasketInfoSuccessCallback(delegate, paymentType),
                { handlePaymentError(it, delegate, paymentType) }
            )
    }

    /**
     * Unlike confirmPaymentType, the confirm response itself is treated as a purchase result,
     * ending in onPurchaseComplete or an error.
     */
    override fun confirmPayment(paymentType: PaymentType, delegate: PaymentDelegate) {

        val data = BasketConfirmRequestModel(paymentType.value)

        confirmBasketRequest(data, delegate, paymentType)
    }

    override fun purchaseBasket(paymentType: PaymentType, basketData: BasketData, delegate: PaymentDelegate, agreementId: String?) {

        // These checks throw synchronously to the caller before any request, so the delegate is
        // not told; a null basketWatchDog also throws here.
        val fulfilmentTypeName = basketData.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName
            ?: throw RuntimeException("Basket does not have a fulfilmentType")

        // A saved card needs an agreement id; for other types a null id is sent as an empty
        // string.
        if (paymentType == PaymentType.CARD_AWC_SAVED) {
            if (agreementId == null) {
                throw RuntimeException("Requires agreemendID if Saved Card")
            }
        }

        val requestModel = PurchaseRequestModel(
            basketWatchDog = basketData.basketWatchDog!!,
            reviewedPaymentMethod = true,
            totalPrice = basketData.totalCost,
            customerData = CustomerDataModel(DeliveryDetails(delivery = fulfilmentTypeName.value)),
            paymentMethod = paymentType.value,
            agreementId = agreementId ?: ""

        )

        if (configManager.isPicoEnabled()) {
            requestModel.customerDeviceId = mPreferencesManager.deviceUUID
        }

        networkManager.submitPurchase(requestModel)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only an explicit false counts as failure here, so success null goes on to
                    // dispatch. A response with null data calls nothing on the delegate.
                    it.data?.let { data ->
                        if (data.success == false) {
                            // The failed result is stored before the error report so getState can
                            // return it later.
                            setState(2, data, paymentType)
                            handlePaymentError(Throwable("Purchase Failure"), delegate, paymentType)
                            return@subscribe
                        }
                        dispatchPaymentResult(basketData, data, paymentType, delegate)
                    }
                },
                {
                    handlePaymentError(it, delegate, paymentType)
                }
            )
    }

    override fun confirmGooglePay(paymentData: PaymentData, delegate: PaymentDelegate) {
        val paymentType = PaymentType.GOOGLE_PAY
        // The Google Pay payment data is converted to the backend request form, with the pico flag
        // passed to the conversion, then confirmed through the shared path.
        val data = BasketConfirmRequestModel(paymentType.value, null, null, PaymentDataUtils.toGooglePayRequest(paymentData, configManager.isPicoEnabled()))

        confirmBasketRequest(data, delegate, paymentType)
    }

    override fun getPaymentCards(): Single<PaymentCardsResponse> =
        networkManager.fetchPaymentCards()

    override fun enrollPaymentCard(): Single<EnrollPaymentCardResponse> = networkManager.enrollPaymentCard().failuresToException()

    /**
     * Shared by confirmPayment and confirmGooglePay; a response with null data reaches no delegate
     * callback.
     */
    private fun confirmBasketRequest(data: BasketConfirmRequestModel, delegate: PaymentDelegate, paymentType: PaymentType) {

        if (configManager.isPicoEnabled()) {
            data.customerDeviceId = mPreferencesManager.deviceUUID
        }

        networkManager.confirmBasket(data)
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    response.data?.let { handlePurchaseResult(it, delegate, paymentType) }
                },
                { error ->
                    handlePaymentError(error, delegate, paymentType)
                })
    }

    /**
     * For Google Pay, the basket total and the backend's Google Pay model go to onGooglePayReady,
     * and if that model is null nothing is called. Other types need a checkoutUrl to redirect to,
     * otherwise they become an error.
     */
    private fun dispatchPaymentResult(basketData: BasketData, result: PurchaseResultModel, type: PaymentType, delegate: PaymentDelegate) {
        when (type) {
            PaymentType.GOOGLE_PAY -> {
                result.googlePaySetModel?.let {
                    delegate.onGooglePayReady(basketData.totalCost, it)
                }
            }
            else -> {
                if (result.checkoutUrl == null) {
                    handlePaymentError(Throwable("URL Not Present"), delegate, type)
                    return
                }

                delegate.onRedirect(result, type)
            }
        }
    }

    private fun handlePurchaseResult(result: PurchaseResultModel, delegate: PaymentDelegate, type: PaymentType) {
        // Stricter than purchaseBasket: success null counts as failure just like false.
        if (result.success != true) {
            handlePaymentError(Throwable("Purchase Error"), delegate, type)
            return
        }

        delegate.onPurchaseComplete(result, type)
    }

    /**
     * The original error is what the delegate sees either way; the refetch only decides whether
     * basket data comes with it.
     */
    private fun handlePaymentError(error: Throwable, delegate: PaymentDelegate, type: PaymentType) {
        networkManager.fetchBasketInfo()
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                BasketInfoErrorCallback(delegate, error, type),
                PaymentFailureCallback(delegate, error, type)
            )
    }
}
