package errors

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException

/**
 * Shows backend errors to the user as dialogs.
 */
object ErrorDialogs {

    /**
     * Shows the error's message. A null positive button label reads "OK"; the negative button is
     * shown only with a label. Each listener runs when its button is pressed.
     */
    @JvmStatic
    @JvmOverloads
    fun show(
        fragment: Fragment,
        error: UserFriendlyException,
        positiveButton: String? = null,
        negativeButton: String? = null,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    ): AlertDialog? {
        val context = fragment.context ?: return null
        return show(context, error, positiveButton, negativeButton, positiveListener, negativeListener)
    }

    /**
     * Shows the error's message over the given activity (or other UI context), as above.
     */
    @JvmStatic
    fun show(
        context: Context,
        error: UserFriendlyException,
        positiveButton: String?,
        negativeButton: String?,
        positiveListener: (() -> Unit)?,
        negativeListener: (() -> Unit)?
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(R.string.error_dialog_title)
            .setMessage(formatMessage(context, error))
            .setPositiveButton(positiveButton ?: context.getString(android.R.string.ok)) { _, _ ->
                positiveListener?.invoke()
            }
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton) { _, _ -> negativeListener?.invoke() }
        }
        return builder.show()
    }

    /** The error's message for the user; the generic one when it has none. */
    @JvmStatic
    fun formatMessage(context: Context, error: UserFriendlyException): String =
        error.message ?: context.getString(R.string.error_dialog_generic_message)

    /** The app's explanation of the backend error [code] (see [FGErrorCode]); [default] for a code it has none for. */
    @JvmStatic
    fun findMessage(context: Context, code: String, default: String): String =
        FGErrorCode.fromCode(code)?.let { context.getString(it.descriptionResource) } ?: default

    /**
     * Tells the user that the backend no longer accepts their sign-in and that they must sign in again.
     */
    /**
     * Tells the user that the location given is outside the area the journey planner serves.
     */
    @JvmStatic
    fun showLocationError(context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.location_error_title)
            .setMessage(R.string.location_error_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()

    @JvmStatic
    fun showAuthErrorDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.wallet_auth_error_title)
            .setMessage(R.string.wallet_auth_error_message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
}
