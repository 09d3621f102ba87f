/*
 * Binds a row with one button whose enabled state follows the item's enabled flag and whose click
 * asks the listener to navigate back.
 */
package app.booking.views

import app.binding.ButtonBinding
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView
import ui.holder.BaseViewHolder

internal class ButtonViewHolder(private val binding: ButtonBinding, private var listener: SelvoDorView) :
    BaseViewHolder<ReviewOrderData.GooglePayData>(binding.root) {

    override fun bind(data: ReviewOrderData.GooglePayData) {
        binding.button.apply {
            setOnClickListener { listener.navigateBack() }
            isEnabled = data.enabled
        }
    }
}
