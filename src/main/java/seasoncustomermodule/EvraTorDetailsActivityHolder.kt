package seasoncustomermodule

import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller.EvraTorDetailsActivity

/**
 * The season ticket holder's details screen the subcomponent fills; the screen is also the
 * controller its form and backend calls report to.
 */
class EvraTorDetailsActivityHolder(val activity: EvraTorDetailsActivity)
