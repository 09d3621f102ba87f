package cookie

import android.webkit.CookieManager
import javax.inject.Inject

/**
 * The cookies of the operator's web pages that the app opens in WebViews.
 */
open class CookieHelper @Inject constructor() {

    /** Forgets all stored cookies, so the web pages no longer carry the previous session. */
    open fun clearCookies() {
        val manager = CookieManager.getInstance()
        manager.removeAllCookies(null)
        manager.flush()
    }
}
