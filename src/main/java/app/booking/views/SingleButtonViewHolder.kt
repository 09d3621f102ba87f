/*
 * Binds ConfirmChangeData to one button. Its text comes from data.label, and every click calls the
 * listener's onResume2 without passing anything from the item.
 */
package app.booking.views

import android.view.View
import app.binding.SingleButtonBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView

class SingleButtonViewHolder(
        private val binding: SingleButtonBinding,
        private var listener: SelvoDorView) : BaseViewHolder<ReviewOrderData.ConfirmChangeData>(binding.root) {

    override fun bind(data: ReviewOrderData.ConfirmChangeData) {
        val button = binding.button
        button.setButtonText(data.label)
        button.setOnClickListener { _: View? -> listener.onResume2() }
    }
}
