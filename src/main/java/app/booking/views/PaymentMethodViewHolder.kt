/*
 * Binds a payment method row and its pay button from previous payment data. A non-null label means
 * a method is chosen: the row shows it with a change action and the button is enabled. With no
 * label, the row prompts for a selection and the button stays disabled.
 */
package app.booking.views

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.PaymentMethodBinding
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView
import com.firsthulltrains.R
import ui.holder.BaseViewHolder

internal class PaymentMethodViewHolder(
    private val binding: PaymentMethodBinding,
    private var listener: SelvoDorView
) : BaseViewHolder<ReviewOrderData.PreviousPaymentData>(binding.root) {

    override fun bind(data: ReviewOrderData.PreviousPaymentData) {
        binding.listItem.run {
            // The row is hidden whenever priceToPay is zero or less, but its content and click
            // handler are still set.
            isVisible = data.priceToPay > 0
            data.label?.let {
                setLabelText(it)
                setLine1Text(data.subLabel)
                setActionLabel(resources.getString(R.string.change))
            } ?: run {
                setLabelText(resources.getString(R.string.select_payment_method))
                setLine1Text(null)
                setActionLabel(resources.getString(R.string.select))
            }
            // Falls back to the unknown-card icon when cardResId is null.
            setIcon(
                ContextCompat.getDrawable(
                    context,
                    data.cardResId ?: R.drawable.ic_payment_unknown
                ), true
            )
            setOnClickListener { listener.showPaymentSuccess() }
        }
        binding.button.run {
            setButtonEnabled(data.label != null)
            setButtonText(data.buttonText)
            setOnClickListener { listener.showProgress() }
        }
    }
}
