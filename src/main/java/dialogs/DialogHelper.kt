package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds the app's alert dialogs.
 */
object DialogHelper {
    @JvmStatic
    fun builder(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)

    /** A builder whose dialogs use the given theme (a dialog style resource). */
    @JvmStatic
    fun create(context: Context, @StyleRes themeResId: Int): AlertDialog.Builder = AlertDialog.Builder(context, themeResId)

    /** A plain builder: the caller adds the buttons it wants. */
    @JvmStatic
    fun withoutActions(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)

    /** This helper, for callers that reach it through an instance. */
    @JvmStatic
    val instance: DialogHelper
        get() = this

    /** Starts a dialog built step by step and shown with show(). */
    @Suppress("FunctionName")
    fun DialogBuilder(context: Context): StepBuilder = StepBuilder(context)

    /**
     * A dialog built step by step: title, message, a positive button, whether back or an outside
     * touch cancels it, and what runs once it is dismissed (by any means).
     */
    class StepBuilder(context: Context) {
        private val builder = AlertDialog.Builder(context)

        fun title(@StringRes titleRes: Int) = apply { builder.setTitle(titleRes) }

        fun message(@StringRes messageRes: Int) = apply { builder.setMessage(messageRes) }

        fun positiveButton(@StringRes textRes: Int, listener: (DialogInterface, Int) -> Unit) =
            apply { builder.setPositiveButton(textRes) { dialog, which -> listener(dialog, which) } }

        fun negativeButton(@StringRes textRes: Int, listener: (DialogInterface, Int) -> Unit) =
            apply { builder.setNegativeButton(textRes) { dialog, which -> listener(dialog, which) } }

        fun cancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

        fun onDismiss(action: () -> Unit) = apply { builder.setOnDismissListener { action() } }

        fun show(): AlertDialog = builder.show()
    }
}
