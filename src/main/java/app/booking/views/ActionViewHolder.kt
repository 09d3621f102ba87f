/*
 * Binds a PayPalData row to one action button: a click passes the row's paymentButtonType to the
 * listener's hidePaymentButton, and the button's enabled state follows data.enabled.
 */
package app.booking.views

import app.binding.ActionBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView

class ActionViewHolder(
        private val binding: ActionBinding,
        private var listener: SelvoDorView) : BaseViewHolder<ReviewOrderData.PayPalData>(binding.root) {

    override fun bind(data: ReviewOrderData.PayPalData) {
        val button = binding.action
        button.setOnClickListener {
            listener.hidePaymentButton(data.paymentButtonType)
        }
        button.isEnabled = data.enabled
    }

}
