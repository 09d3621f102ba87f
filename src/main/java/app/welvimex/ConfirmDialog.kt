package app.welvimex

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A question with OK and Cancel; OK runs onConfirm. With isInfoIcon the title carries the info
 * icon.
 */
class ConfirmDialog(
    private val context: Context?,
    private val title: String,
    private val message: CharSequence,
    private val isInfoIcon: Boolean,
    private val onConfirm: () -> Unit
) {
    /** Shows the dialog; null when there is no context to show it in. */
    fun show(): Dialog? {
        val context = context ?: return null
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        if (isInfoIcon) builder.setIcon(android.R.drawable.ic_dialog_info)
        return builder.show()
    }
}
