@file:JvmName("ErrorDialogExt")

package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows an error dialog with a title and a message; the backend's error [code], when given, is
 * added below the message so the user can quote it.
 */
fun Context.showErrorDialog(title: String, message: String, code: String? = null): AlertDialog {
    val text = if (code.isNullOrEmpty()) message else "$message\n\n($code)"
    return AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(text)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
