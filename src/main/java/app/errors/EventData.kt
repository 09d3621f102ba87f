package app.errors

import com.selridex.app.model.analytics.BackendAnalytics.EventParameter

/**
 * Runs [block] with an event's category, action and label when all three are given; missing
 * parameters are an empty list.
 */
fun withEventData(
    category: String?,
    action: String?,
    label: String?,
    parameters: List<EventParameter>?,
    block: (String, String, String, List<EventParameter>) -> Unit
) {
    if (category != null && action != null && label != null) block(category, action, label, parameters.orEmpty())
}
