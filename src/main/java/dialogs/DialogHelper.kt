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
    fun builder(context: Context): Builder = Builder(context)

    /** A builder whose dialogs use the given theme (a dialog style resource). */
    @JvmStatic
    fun create(context: Context, @StyleRes themeResId: Int): AlertDialog.Builder = AlertDialog.Builder(context, themeResId)

    /** A plain builder in the context's dialog theme. */
    fun create(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)

    /** A plain builder: the caller adds the buttons it wants. */
    @JvmStatic
    fun withoutActions(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)

    /** This helper, for callers that reach it through an instance. */
    @JvmStatic
    val instance: DialogHelper
        get() = this

    /**
     * The alert dialog builder with short setters: title and message as text or as string
     * resources, buttons whose listener gets the dialog and the button, and whether it can be
     * cancelled. The AlertDialog.Builder setters stay available.
     */
    class Builder(context: Context) : AlertDialog.Builder(context) {

        fun title(title: CharSequence?) = apply { setTitle(title) }

        fun titleRes(@StringRes titleRes: Int) = apply { setTitle(titleRes) }

        fun message(message: CharSequence?) = apply { setMessage(message) }

        fun messageRes(@StringRes messageRes: Int) = apply { setMessage(messageRes) }

        fun positiveButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) =
            apply { setPositiveButton(text) { dialog, which -> listener(dialog, which) } }

        fun positiveButton(@StringRes textRes: Int, listener: (DialogInterface, Int) -> Unit) =
            apply { setPositiveButton(textRes) { dialog, which -> listener(dialog, which) } }

        fun negativeButton(text: CharSequence?, listener: (DialogInterface, Int) -> Unit) =
            apply { setNegativeButton(text) { dialog, which -> listener(dialog, which) } }

        fun negativeButton(@StringRes textRes: Int, listener: (DialogInterface, Int) -> Unit) =
            apply { setNegativeButton(textRes) { dialog, which -> listener(dialog, which) } }

        fun cancelable(cancelable: Boolean) = apply { setCancelable(cancelable) }
    }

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

/**
 * Shows an alert dialog and returns it. The title and the message are given as text or, when the
 * text is null, as a string resource; the backend's error [errorCode], when given, is added below
 * the message so the user can quote it. Up to three buttons, each shown only when its text is
 * given: [positiveText], [secondaryPositiveText] (the neutral button) and [negativeText]. A button
 * dismisses the dialog, then runs its action. With no button text at all an OK button closes it and runs
 * [positiveAction].
 */
fun Context.showAlertDialog(
    title: String?,
    @StringRes titleRes: Int? = null,
    text: String? = null,
    @StringRes textRes: Int? = null,
    errorCode: String? = null,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null,
    secondaryPositiveText: String? = null,
    positiveText: String? = null,
    secondaryPositiveAction: (() -> Unit)? = null,
    positiveAction: (() -> Unit)? = null
): AlertDialog {
    val builder = DialogHelper.builder(this)
    val dialogTitle: CharSequence? = title ?: titleRes?.let { getString(it) }
    if (dialogTitle != null) builder.setTitle(dialogTitle)
    val message: String? = text ?: textRes?.let { getString(it) }
    val fullMessage = if (errorCode.isNullOrEmpty()) message else listOfNotNull(message, "($errorCode)").joinToString("\n\n")
    if (fullMessage != null) builder.setMessage(fullMessage)
    if (positiveText != null) {
        builder.positiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            positiveAction?.invoke()
        }
    }
    if (secondaryPositiveText != null) {
        builder.setNeutralButton(secondaryPositiveText) { dialog, _ ->
            dialog.dismiss()
            secondaryPositiveAction?.invoke()
        }
    }
    if (negativeText != null) {
        builder.negativeButton(negativeText) { dialog, _ ->
            dialog.dismiss()
            negativeAction?.invoke()
        }
    }
    if (positiveText == null && secondaryPositiveText == null && negativeText == null) {
        builder.positiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            positiveAction?.invoke()
        }
    }
    return builder.show()
}
