package analytics

import app.smartcard.errors.SmartcardError
import events.AnalyticsEvent

/**
 * The booking / change-of-journey confirmation screen's analytics: the screen shown, the
 * customer's taps, the wallet fetch that finds the booking's ticket and the ticket's load onto a
 * smartcard, sent through the app's tracker.
 */
class AnalyticsTracker(private val tracker: Analytics2) {

    fun trackScreenView() = tracker.trackScreen(AnalyticsScreen.builder().screenName(SCREEN).build())

    fun trackBookingDetailsViewed() = send("booking_details_viewed", null)

    fun trackBackPressed() = send("close", null)

    fun trackWalletFetchSucceeded() = send("wallet_fetch", "succeeded")

    fun trackWalletFetchFailed() = send("wallet_fetch", "failed")

    fun trackDirectTicketLoaded() = send("load_to_smartcard", "loaded")

    /** A load that failed; null when the reason is not known. */
    fun trackSmartcardError(error: SmartcardError?) = send("load_to_smartcard_error", error?.message ?: "unknown")

    private fun send(action: String, label: String?) {
        tracker.track(AnalyticsEvent.builder().category(CATEGORY).action(action).label(label).build())
    }

    private companion object {
        const val SCREEN = "Order confirmation"
        const val CATEGORY = "order_confirmation"
    }
}
