/*
 * Error consumer for a failed basket refetch: ignores the new throwable and reports the stored
 * error, with null basket data, to the delegate.
 */
package app.payment.basket

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType

internal class PaymentFailureCallback(
    private val delegate: BasketPaymentPresenter.PaymentDelegate,
    private val error: Throwable,
    private val type: PaymentType
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        delegate.onPaymentError(error, null, type)
    }
}
