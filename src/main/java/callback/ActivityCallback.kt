package callback

import com.selridex.feature.refunds.parent.RefundsView

/** The refund flow's screens reach their host through this: progress, title and closing. */
class ActivityCallback(private val view: RefundsView) {
    private var cancelled = false

    fun showProgress(visible: Boolean) = view.setProgressVisible(visible)

    fun setTitle(titleId: Int) = view.setTitle(titleId)

    /** A refund cancelled on the way tells the caller to close too. */
    fun setRefundCancelled(refundCancelled: Boolean) {
        cancelled = refundCancelled
    }

    fun closeScreen() = view.closeActivity(cancelled)
}
