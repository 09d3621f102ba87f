/*
 * Binds CardPayData to a primary button: a click passes the row's paymentButtonType to the
 * listener's showPaymentButton. The click listener is replaced on every bind, so a recycled button
 * sends the current row's type.
 */
package app.booking.views

import app.binding.PrimaryButtonBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView

class PrimaryButtonViewHolder(
        private val binding: PrimaryButtonBinding,
        private var listener: SelvoDorView) : BaseViewHolder<ReviewOrderData.CardPayData>(binding.root) {

    override fun bind(data: ReviewOrderData.CardPayData) {
        val button = binding.button
        button.setOnClickListener {
            listener.showPaymentButton(data.paymentButtonType)
        }
        button.setButtonEnabled(data.enabled)
    }
}
