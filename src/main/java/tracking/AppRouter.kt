package tracking

import com.microsoft.appcenter.analytics.Analytics

/**
 * Reports views of one screen, named screenName, to the app's analytics.
 */
class AppRouter(private val screenName: String) {

    fun trackScreen() {
        Analytics.trackEvent("screen_view_$screenName")
    }
}
