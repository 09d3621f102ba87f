/*
 * Rx success consumer that hands loaded basket data to the delegate's onBasketLoaded, along with
 * the payment type captured at construction.
 */
package app.payment.basket

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketInfoResult

internal class BasketInfoSuccessCallback(
    private val delegate: BasketPaymentPresenter.PaymentDelegate,
    private val type: PaymentType
) : Function1<BasketInfoResult, Unit> {
    override fun invoke(result: BasketInfoResult) {
        delegate.onBasketLoaded(result.data, type)
    }
}
