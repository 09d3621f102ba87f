/*
 * Shows a given text as a toast lasting Toast.LENGTH_LONG, made from the Context passed at
 * construction.
 */
package app.basefragment

import android.content.Context
import android.widget.Toast

/**
 * Shows short messages as toasts.
 */
class Toaster(private val context: Context) {
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
