package app.analytics

import app.analytics.events.AnalyticsEvent
import app.errors.withEventData
import com.selridex.app.model.analytics.BackendAnalytics

class BackendAnalyticsTracker internal constructor(private val analyticsManager: AnalyticsManager) :
    app.analytics.AnalyticsTracker {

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
                    .parameters(parameters)
                    .build()
            )
        }
    }
}
