package common

import android.app.ProgressDialog
import android.content.Context
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData

/**
 * Small dialogs and texts of the delivery screens.
 */
object DialogFactory {

    /** Hides the soft keyboard that the view's window shows; does nothing for null. */
    @JvmStatic
    fun hideKeyboard(view: android.view.View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A smartcard number as printed on the card: groups of four, e.g. "6335 9700 1234". */
    @JvmStatic
    fun formatSmartcardNumber(number: String): String = number.chunked(4).joinToString(" ")

    /**
     * The number with all but its last four characters hidden; empty for null.
     */
    @JvmStatic
    fun maskNumber(number: String?): String {
        if (number.isNullOrEmpty()) return ""
        val visible = number.takeLast(4)
        return "•".repeat((number.length - visible.length).coerceAtMost(8)) + visible
    }

    /**
     * Shows a spinner dialog with the message (a string resource, or the default loading text for
     * -1); null without a context.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun createProgressDialog(context: Context?, messageRes: Int): ProgressDialog? {
        context ?: return null
        val dialog = ProgressDialog(context)
        dialog.setMessage(context.getString(if (messageRes > 0) messageRes else R.string.delivery_loading))
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * The text of a refused reservation: the backend's message, else the app's unknown-error text.
     */
    @JvmStatic
    fun getErrorMessage(context: Context?, info: MakeReservationData.Info): String =
        info.errorMessage ?: context?.getString(R.string.unknown_error).orEmpty()
}
