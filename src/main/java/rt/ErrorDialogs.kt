package rt

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.net.models.UserFriendlyException

/**
 * Shows [userFriendlyException] in an alert: [title] (or a general error title) over [message]
 * (or the exception's own message). The positive button runs [positiveAction]; a negative button
 * is only shown when [negativeAction] is given. Does nothing when the fragment is not attached.
 */
fun Fragment.showErrorDialog(
        userFriendlyException: UserFriendlyException,
        title: String? = null,
        message: String? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
) {
    val context = context ?: return
    val builder = AlertDialog.Builder(context)
            .setTitle(title ?: getString(R.string.itso_error_title))
            .setMessage(message ?: userFriendlyException.message)
            .setCancelable(false)
            .setPositiveButton(R.string.itso_error_ok) { dialog, _ ->
                dialog.dismiss()
                positiveAction?.invoke()
            }
    if (negativeAction != null) {
        builder.setNegativeButton(R.string.itso_error_cancel) { dialog, _ ->
            dialog.dismiss()
            negativeAction()
        }
    }
    builder.show()
}
