package app.welvimex

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.firsthulltrains.R

/**
 * A message about a smartcard load (its outcome or an error) with one action button, which runs
 * [onAction]. An error message offers to try again; any other message just acknowledges it.
 */
class BottomSheetMessageView(
    private val context: Context?,
    private val title: String,
    private val message: CharSequence,
    private val isError: Boolean,
    private val onAction: () -> Unit
) {

    /** Shows the message; null when there is no context to show it in. */
    fun show(): AlertDialog? {
        val context = context ?: return null
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(!isError)
            .setPositiveButton(
                if (isError) R.string.h21_smartcard_message_try_again else R.string.h21_smartcard_message_ok
            ) { dialog, _ ->
                dialog.dismiss()
                onAction()
            }
            .show()
    }
}
