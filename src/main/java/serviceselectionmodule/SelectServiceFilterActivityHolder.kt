package serviceselectionmodule

import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity

/**
 * The service filter screen's module: it holds the activity, whose context the presenter reads the
 * filter preferences from.
 */
class SelectServiceFilterActivityHolder(val activity: SelectServiceFilterActivity)
