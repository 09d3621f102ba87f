/*
 * Adapts the app's analytics tracker interface onto an AnalyticsManager, and keeps no state beyond
 * that manager. Screen views are forwarded by name alone. App events have their typed parameters
 * turned into strings and are sent as an action with params. Backend-supplied analytics hand their
 * category, action, label and parameter list to withEventData, whose block builds and sends a
 * categorised event.
 */
package app.analytics

import app.errors.withEventData
import app.tracking.events.AnalyticsParam
import com.selridex.app.model.analytics.BackendAnalytics
import events.AnalyticsEvent
import reporting.AnalyticsManager

class BackendAnalyticsTracker internal constructor(private val analyticsManager: AnalyticsManager) :
    app.analytics.AnalyticsTracker {

    /**
     * className is accepted but not forwarded; only screenName reaches the manager.
     */
    override fun trackScreen(screenName: String, className: String) {
        analyticsManager.trackScreen(screenName)
    }

    override fun trackEvent(event: app.tracking.events.AnalyticsEvent) {
        // associate keeps the last value when two params share a key, so two "seat" params leave
        // only the second. Booleans and ints become text, e.g. true gives "true" and 5 gives "5".
        val parameters = event.params.associate {
            it.key to when (it) {
                is AnalyticsParam.StringParam -> it.value
                is AnalyticsParam.BooleanParam -> it.value.toString()
                is AnalyticsParam.IntParam -> it.value.toString()
            }
        }
        analyticsManager.track(AnalyticsEvent.builder().action(event.name).params(parameters).build())
    }

    override fun trackBackendEvent(backendAnalytics: BackendAnalytics?) {
        withEventData(
            backendAnalytics?.eventCategory,
            backendAnalytics?.eventAction,
            backendAnalytics?.eventLabel,
            backendAnalytics?.eventParameters
        ) { category, action, label, list ->
            val parameters: MutableMap<String, String> =
                list.associateBy({ it.key }, { it.value }).toMutableMap()

            analyticsManager.track(
                AnalyticsEvent.builder()
                    .category(category)
                    .action(action)
                    .label(label)
                    .params(parameters)
                    .build()
            )
        }
    }
}
