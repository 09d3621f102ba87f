package app.orderconfirmation

import com.microsoft.appcenter.analytics.Analytics

/**
 * The purchase events of the order confirmation, sent through the app's analytics (App Center)
 * as "category - action - label", like the booking flow's other events.
 */
open class PurchaseAnalytics {

    /** A paid order's confirmation was shown (once per screen). */
    open fun trackOrderConfirmed(bookingReference: String, paymentType: String?, delivery: String?, totalPaidInPence: Int) {
        Analytics.trackEvent("Purchase - Order confirmed - ${paymentType ?: "unknown"} - ${delivery ?: "unknown"} - $totalPaidInPence - $bookingReference")
    }

    open fun trackSmartcardLoadStarted(bookingReference: String?) {
        Analytics.trackEvent("Purchase - Load to smartcard - started - ${bookingReference.orEmpty()}")
    }

    open fun trackSmartcardLoaded(bookingReference: String?) {
        Analytics.trackEvent("Purchase - Load to smartcard - loaded - ${bookingReference.orEmpty()}")
    }

    open fun trackSmartcardLoadFailed(bookingReference: String?, reason: String) {
        Analytics.trackEvent("Purchase - Load to smartcard - failed $reason - ${bookingReference.orEmpty()}")
    }
}
