package serviceselection

import android.content.SharedPreferences
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import java.util.Calendar

/**
 * The service list filters that the filter screen's preferences (R.xml.select_service_filter_preferences)
 * store in the default shared preferences, and their reading.
 */
object ServiceFilters {
    const val KEY_DIRECT_ONLY = "service_filter_direct_only"
    const val KEY_OUR_TRAINS_ONLY = "service_filter_our_trains_only"
    const val KEY_HIDE_DEPARTED = "service_filter_hide_departed"
    const val KEY_FIRST_CLASS = "service_filter_first_class"

    /** Every filter key, in the order the screen lists them. */
    @JvmField
    val KEYS = listOf(KEY_DIRECT_ONLY, KEY_OUR_TRAINS_ONLY, KEY_HIDE_DEPARTED, KEY_FIRST_CLASS)

    @JvmStatic
    fun isOn(preferences: SharedPreferences, key: String): Boolean = preferences.getBoolean(key, false)

    /** The keys of the filters that are on. */
    @JvmStatic
    fun activeKeys(preferences: SharedPreferences): List<String> = KEYS.filter { isOn(preferences, it) }

    /**
     * The search result with only the services that pass the filters that are on; [ownOperator]
     * is the operator name that "our trains only" keeps.
     */
    @JvmStatic
    fun apply(preferences: SharedPreferences, selection: SelvoDor, ownOperator: String, now: Calendar): SelvoDor {
        val active = activeKeys(preferences)
        if (active.isEmpty()) return selection
        val keep = { service: TicketService ->
            active.all { key ->
                when (key) {
                    KEY_DIRECT_ONLY -> service.changes == 0
                    KEY_OUR_TRAINS_ONLY -> service.operators.isNotEmpty() && service.operators.all { it == ownOperator }
                    KEY_HIDE_DEPARTED -> !service.departureTimeCalendar.before(now)
                    else -> service.fares.orEmpty().any { it.travelClass == "first" }
                }
            }
        }
        return selection.copy(selection.journeyType, selection.isGroupSearch,
            selection.outwardServices?.filter(keep), selection.returnServices?.filter(keep),
            selection.analytics, selection.originalSearch)
    }
}
