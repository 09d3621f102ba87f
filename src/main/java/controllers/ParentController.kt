package controllers

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult

/**
 * What the ticket search form asks of the tab that hosts it: show the services that a search
 * found.
 */
interface ParentController {
    fun openSelvoDor(journeyParams: JourneyParams, result: SelvoDorResult)
}
