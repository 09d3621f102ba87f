package app.tracking.events

/** An analytics event: its name and parameters. */
data class AnalyticsEvent(val name: String, val params: List<AnalyticsParam>)

/** A named parameter of an analytics event. */
sealed class AnalyticsParam(val key: String) {
    class StringParam(key: String, val value: String) : AnalyticsParam(key)
    class BooleanParam(key: String, val value: Boolean) : AnalyticsParam(key)
    class IntParam(key: String, val value: Int) : AnalyticsParam(key)
}
