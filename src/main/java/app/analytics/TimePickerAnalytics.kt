/*
 * Sends one "Time Picker" / "Opened" event per call, labelled with where the picker was called
 * from.
 */
package app.analytics

import analytics.Analytics2
import events.AnalyticsEvent
import javax.inject.Inject

/**
 * Reports where the time picker was opened from.
 */
class TimePickerAnalytics @Inject constructor(private val analytics: Analytics2) {

    fun trackCalledFrom(calledFrom: String?) {
        // A null origin is labelled "unknown", so the label is never null.
        analytics.track(
            AnalyticsEvent.builder()
                .category("Time Picker")
                .action("Opened")
                .label(calledFrom ?: "unknown")
                .build()
        )
    }
}
