/*
 * Adapts a basket info result into a payment error report: the delegate gets the earlier error
 * together with the freshly fetched basket data and payment type.
 */
package app.payment.basket

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult

internal class BasketInfoErrorCallback(
    private val delegate: BasketPaymentPresenter.PaymentDelegate,
    private val error: Throwable,
    private val type: PaymentType
) : Function1<BasketInfoResult, Unit> {
    override fun invoke(result: BasketInfoResult) {
        delegate.onPaymentError(error, result.data, type)
    }
}
