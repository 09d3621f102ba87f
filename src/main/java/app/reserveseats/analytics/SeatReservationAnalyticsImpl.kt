/*
 * Implements the seat reservation analytics by sending each event to Analytics.trackEvent under a
 * fixed name, keeping no state of its own.
 */
package app.reserveseats.analytics

import app.seatreservation.SeatReservationAnalytics
import com.microsoft.appcenter.analytics.Analytics
import javax.inject.Inject

/**
 * Sends the seat reservation flow's events to the app's analytics.
 */
class SeatReservationAnalyticsImpl @Inject constructor() : SeatReservationAnalytics {

    override fun trackSeatsReserved() {
        Analytics.trackEvent("SeatReservation - seats reserved")
    }

    override fun trackSeatReservationCancelled() {
        Analytics.trackEvent("SeatReservation - cancelled")
    }

    override fun trackScreenView() {
        Analytics.trackEvent("SeatReservation - screen shown")
    }

    override fun trackError(message: String) {
        // The message is part of the event name, so each distinct message becomes a separate event
        // name.
        Analytics.trackEvent("SeatReservation - error: $message")
    }
}
