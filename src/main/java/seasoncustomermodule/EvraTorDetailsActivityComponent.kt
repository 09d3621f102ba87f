package seasoncustomermodule

import app.api.transport.TicketBackendApi
import app.common.NetworkHelper
import app.evrator.EvraTorDetailsPresenter
import authflow.AuthDao
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller.EvraTorDetailsActivity
import config.ConfigManager
import mt.SchedulerProvider
import providers.ResourceProvider
import seasoncustomernetwork.EvraTorDetailsNetworkManager

/**
 * The season ticket holder's details screen's subcomponent, reached through
 * AppComponent.evraTorDetailsActivityHolder(EvraTorDetailsActivityHolder).
 */
interface EvraTorDetailsActivityComponent {
    fun inject(activity: EvraTorDetailsActivity)
}

/**
 * Sets the screen's injected fields: its form (EvraTorDetailsPresenter with the screen as its
 * controller), its backend calls, the connection check and the signed-in session.
 */
class EvraTorDetailsActivityComponentImpl(
    private val holder: EvraTorDetailsActivityHolder,
    private val api: TicketBackendApi,
    private val authDao: AuthDao
) : EvraTorDetailsActivityComponent {

    override fun inject(activity: EvraTorDetailsActivity) {
        val controller = holder.activity
        activity.presentation = EvraTorDetailsPresenter(controller, ResourceProvider(activity), ConfigManager())
        activity.networkManager = EvraTorDetailsNetworkManager(api, SchedulerProvider(), controller)
        activity.networkHelper = NetworkHelper(activity.applicationContext)
        activity.authDao = authDao
    }
}
