package app.ticketsearch

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams

/**
 * The search form's whole current search: the journey request it would send.
 */
class SearchParams(val journeyParams: JourneyParams)
