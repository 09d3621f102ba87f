/*
 * Sends fixed analytics events for the Nectar flow through the injected Analytics2, one event per
 * method, each built with AnalyticsEvent's builder under category "Nectar". The action groups
 * related events and the label tells them apart. No state is kept besides the analytics reference,
 * so the methods can be called in any order and any number of times.
 */
package app.analytics3

import analytics.Analytics2
import events.AnalyticsEvent

class NectarAnalyticsTracker(
    private val analytics: Analytics2
) : NectarTracking {
    /**
     * Action and label carry the same text here, as in the skip and success events.
     */
    override fun trackAddClicked() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Add button clicked")
                .label("Add button clicked")
                .build()
        )
    }

    override fun trackSkipClicked() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Skip button clicked")
                .label("Skip button clicked")
                .build()
        )
    }

    /**
     * This and the empty-field event share the action "Validation error" and differ only in label,
     * so a report grouped by action alone merges them.
     */
    override fun trackValidationInvalidCardNumber() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Validation error")
                .label("Invalid card number")
                .build()
        )
    }

    override fun trackValidationEmptyField() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Validation error")
                .label("Empty field")
                .build()
        )
    }

    /**
     * Network and application failures share the action "Nectar add failed"; only the label says
     * which cause applied.
     */
    override fun trackAddNectarNetworkError() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Nectar add failed")
                .label("Nectar adding failed due to a network error")
                .build()
        )
    }

    override fun trackAddNectarAppError() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Nectar add failed")
                .label("Nectar adding failed due to an application error")
                .build()
        )
    }

    override fun trackNectarAdded() {
        analytics.track(
            AnalyticsEvent.builder()
                .category("Nectar")
                .action("Nectar added successfully")
                .label("Nectar added successfully")
                .build()
        )
    }
}
