package serviceselection

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.firsthulltrains.R
import javax.inject.Inject
import providers.ResourceProvider

/**
 * Keeps the filter screen's summary in step with the preferences the user toggles. Apply keeps the
 * changes; cancel puts back the filters as they were when the screen opened.
 */
open class SelectServiceFilterPresenter @Inject constructor(
    context: Context,
    private val resources: ResourceProvider
) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var view: SelectServiceFilterView? = null
    private var saved: Map<String, Boolean> = emptyMap()

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key in ServiceFilters.KEYS) {
            showSummary()
        }
    }

    open fun attach(view: SelectServiceFilterView) {
        this.view = view
        saved = ServiceFilters.KEYS.associateWith { ServiceFilters.isOn(preferences, it) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        showSummary()
    }

    open fun detach() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        view = null
    }

    open fun onApplyClicked() {
        view?.onFiltersApplied()
    }

    open fun onCancelClicked() {
        val editor = preferences.edit()
        saved.forEach { (key, on) -> editor.putBoolean(key, on) }
        editor.apply()
        view?.onClose()
    }

    /** The names of the filters that are on, or a note that none is; the screen's apply field. */
    open fun filterText(): String {
        val names = ServiceFilters.activeKeys(preferences).map { resources.getString(nameOf(it)) }
        return if (names.isEmpty()) {
            resources.getString(R.string.select_service_filter_none)
        } else {
            resources.getString(R.string.select_service_filter_apply, names.joinToString(", "))
        }
    }

    private fun showSummary() {
        view?.showFilterText(filterText())
    }

    private fun nameOf(key: String): Int = when (key) {
        ServiceFilters.KEY_DIRECT_ONLY -> R.string.select_service_filter_direct_only
        ServiceFilters.KEY_OUR_TRAINS_ONLY -> R.string.select_service_filter_our_trains_only
        ServiceFilters.KEY_HIDE_DEPARTED -> R.string.select_service_filter_hide_departed
        else -> R.string.select_service_filter_first_class
    }
}
