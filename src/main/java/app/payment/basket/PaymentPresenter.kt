package app.payment.basket

import com.google.android.gms.wallet.PaymentData
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.paymentcards.PaymentCardsResponse
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import io.reactivex.Single

/**
 * Pays for the basket: confirms the payment type, buys the basket, confirms a Google Pay payment
 * and reads or enrols saved cards. Outcomes are reported to the PaymentDelegate passed in.
 */
interface PaymentPresenter {

    /** The last payment's result code, result and type. */
    fun getState(): Triple<Int, PurchaseResultModel?, PaymentType?>

    fun setState(resultCode: Int, purchaseResult: PurchaseResultModel?, paymentType: PaymentType?)

    fun confirmPaymentType(paymentType: PaymentType, delegate: BasketPaymentPresenter.PaymentDelegate)

    fun confirmPayment(paymentType: PaymentType, delegate: BasketPaymentPresenter.PaymentDelegate)

    /** agreementId names the saved card; it is required for PaymentType.CARD_AWC_SAVED. */
    fun purchaseBasket(paymentType: PaymentType, basketData: BasketData, delegate: BasketPaymentPresenter.PaymentDelegate, agreementId: String?)

    fun confirmGooglePay(paymentData: PaymentData, delegate: BasketPaymentPresenter.PaymentDelegate)

    fun getPaymentCards(): Single<PaymentCardsResponse>

    fun enrollPaymentCard(): Single<EnrollPaymentCardResponse>
}
