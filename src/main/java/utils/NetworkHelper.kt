package utils

import android.app.Activity
import android.view.View
import com.firsthulltrains.R
import com.google.android.material.snackbar.Snackbar

/**
 * Tells the user that the screen could not load for want of a network connection.
 */
object NetworkHelper {

    @JvmStatic
    fun show(view: View, activity: Activity) {
        if (activity.isFinishing) return
        Snackbar.make(view, R.string.network_unavailable_message, Snackbar.LENGTH_LONG).show()
    }
}
