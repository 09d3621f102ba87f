/*
 * Shows or hides a refresh row and spins its icon. A click dismisses the listener's dialog and
 * starts an endless linear rotation of 0 to 360 degrees, one turn per 1000 ms. A bind with
 * isVisible false stops a running spin and puts the angle back to 0. One animator field is kept,
 * so each start cancels the previous animator before replacing it.
 */
package app.booking.views

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.binding.RefreshButtonBinding
import app.ticketdetails.ChangeJourneyItems
import app.ticketdetails.TicketDetailsAdapter2
import app.ticketdetails.SelvoDorView
import ui.holder.BaseViewHolder

class LoadingSpinnerViewHolder(private val binding: RefreshButtonBinding,
                               private val listener: SelvoDorView,
                               ticketDetailsAdapter: TicketDetailsAdapter2
) : BaseViewHolder<ChangeJourneyItems.LoadingSpinnerItem>(binding.root) {

    private var spinAnimator: ObjectAnimator? = null

    private fun onRowClicked(view: View) {
        listener.dismissDialog()
        startSpinner()
    }

    private fun startSpinner() {
        spinAnimator?.cancel()
        spinAnimator = ObjectAnimator.ofFloat(binding.spinner, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }

    }
    private fun stopSpinner() {
        spinAnimator?.run { if (isRunning) { cancel(); binding.spinner.rotation = 0f } }
    }



    override fun bind(data: ChangeJourneyItems.LoadingSpinnerItem) {
        binding.root.visibility = if (data.isVisible) View.VISIBLE else View.GONE
        // Only hiding stops the spinner; binding a visible item leaves any running spin as it is.
        if(!data.isVisible) stopSpinner()
        binding.spinner.setOnClickListener(::onRowClicked)
    }

}
