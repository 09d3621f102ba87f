package app.analytics

import com.microsoft.appcenter.analytics.Analytics
import javax.inject.Inject

/**
 * Sends the delivery screen's events to the app's analytics (App Center) as
 * "category - action - label", like the booking flow's other purchase events.
 */
class ElviRiaAnalytics @Inject constructor() : ElviRiaAnalyticsContract {

    override fun trackDeliveryOptionSelected(deliveryOption: String?) {
        Analytics.trackEvent("Purchase - Delivery option - selected - ${deliveryOption ?: "unknown"}")
    }

    override fun trackDeliveryOptionFailed(deliveryOption: String?, reason: String?) {
        Analytics.trackEvent("Purchase - Delivery option - failed - ${deliveryOption ?: "unknown"} - ${reason.orEmpty()}")
    }
}
