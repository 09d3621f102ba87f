package app.welvimex

import com.selridex.net.models.UserFriendlyException

/**
 * The dialog that loads a ticket onto an ITSO smartcard, as [ItsoTicketPresenter] drives it.
 */
interface ItsoTicketView {

    /** The user entered the code for the card; the dialog closes and reports it. */
    fun onCodeEnteredClicked(code: String)

    /** Loading was given up; the dialog closes and reports it. */
    fun onCancelled()

    /** Loading is over; the dialog closes and reports it. */
    fun onFinished()

    /** Shows an error with the given title and message and the actions for its two buttons. */
    fun showError(
            userFriendlyException: UserFriendlyException,
            title: String?,
            message: String?,
            positiveAction: (() -> Unit)?,
            negativeAction: (() -> Unit)?
    )

    /** The card is to be read now: the screen starts loading. */
    fun startLoading()

    /** The ticket is on the card: the screen reveals it. */
    fun showSuccessAnimation()
}
