package app.common

import android.content.Context
import android.net.ConnectivityManager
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
}
