package serviceselectionmodule

import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity
import providers.ResourceProvider
import serviceselection.SelectServiceFilterPresenter

/**
 * The service filter screen's subcomponent, reached through
 * AppComponent.selectServiceFilterActivityHolder(SelectServiceFilterActivityHolder).
 */
interface SelectServiceFilterActivityComponent {
    fun inject(activity: SelectServiceFilterActivity)
}

/**
 * Sets the screen's injected fields (they are internal, so this lives beside the screen's module).
 */
class SelectServiceFilterActivityComponentImpl(
    private val holder: SelectServiceFilterActivityHolder,
    private val preferencesManager: PreferencesManager
) : SelectServiceFilterActivityComponent {
    override fun inject(activity: SelectServiceFilterActivity) {
        val resources = ResourceProvider(holder.activity)
        activity.presenter = SelectServiceFilterPresenter(holder.activity, resources)
        activity.preferencesManager = preferencesManager
        activity.navigator = resources
    }
}
