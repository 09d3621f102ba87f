/*
 * Binds LoginData to two buttons: the first calls the listener's showRetry and the second its
 * clearPromo. No field of the item is read.
 */
package app.booking.views

import app.binding.TwoButtonBinding
import ui.holder.BaseViewHolder
import app.ticketdetails.ReviewOrderData
import app.ticketdetails.SelvoDorView

class TwoButtonViewHolder(
        private val binding: TwoButtonBinding,
        private var listener: SelvoDorView) : BaseViewHolder<ReviewOrderData.LoginData>(binding.root) {

    override fun bind(data: ReviewOrderData.LoginData) {
        binding.firstButton.setOnClickListener {
            listener.showRetry()
        }

        binding.secondButton.setOnClickListener {
            listener.clearPromo()
        }
    }
}
