package bikeservice

import com.microsoft.appcenter.analytics.Analytics
import javax.inject.Inject

/**
 * Sends the bike reservation screen's events to the app's analytics.
 */
class BikeReservationService @Inject constructor() : BikeReservationAnalytics {

    override fun trackScreenShown() {
        Analytics.trackEvent("BikeReservation - screen shown")
    }

    override fun trackBikeCountChanged() {
        Analytics.trackEvent("BikeReservation - bike count changed")
    }
}
