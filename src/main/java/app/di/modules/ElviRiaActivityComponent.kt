package app.di.modules

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity

/**
 * The ticket delivery container's subcomponent, reached through
 * AppComponent.elviRiaActivityHolder(ElviRiaActivityHolder).
 */
interface ElviRiaActivityComponent {
    fun inject(activity: ElviRiaContainerActivity)
}
