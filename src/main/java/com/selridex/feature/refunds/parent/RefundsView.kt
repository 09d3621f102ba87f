package com.selridex.feature.refunds.parent

/** What the refund flow's screens ask of the activity that hosts them. */
interface RefundsController {
    fun onSuccess()
    fun setTitle(titleId: Int)
}

/** The refund flow's host: its progress overlay and how it closes. */
interface RefundsView : RefundsController {
    fun setProgressVisible(visible: Boolean)

    /** Closes the flow unfinished; [closeActivity] tells the caller to close as well. */
    fun closeActivity(closeActivity: Boolean = false)
}
