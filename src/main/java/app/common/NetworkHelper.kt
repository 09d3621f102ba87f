package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject

/**
 * Tells whether the device has a network connection.
 */
class NetworkHelper @Inject constructor(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    companion object {
        /** Hides the soft keyboard shown for the given view's window. */
        @JvmStatic
        fun hideKeyboard(view: View?, context: Context?) {
            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            view?.let { manager?.hideSoftInputFromWindow(it.windowToken, 0) }
        }
    }
}
