package app.tracking

import app.tracking.events.AnalyticsEvent

/** Sends screens and events to the analytics service. */
interface AnalyticsTracker {
    fun trackScreen(screenName: String, className: String)

    fun trackEvent(event: AnalyticsEvent)
}
