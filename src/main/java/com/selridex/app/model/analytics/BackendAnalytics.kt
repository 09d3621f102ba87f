package com.selridex.app.model.analytics

/**
 * An analytics event: its category, action and label and the extra parameters sent with it.
 */
data class BackendAnalytics(
    val eventCategory: String? = null,
    val eventAction: String? = null,
    val eventLabel: String? = null,
    val eventParameters: List<EventParameter>? = null
) {
    /** One extra parameter of an event. */
    data class EventParameter(val key: String, val value: String)
}
