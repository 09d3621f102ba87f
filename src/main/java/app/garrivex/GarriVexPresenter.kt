/*
 * Shows the season ticket types enabled in configuration: on each attach, the enabled names are
 * mapped to GarriVexType values and passed to the view. Choosing the custom type clears the custom
 * text; any other choice is passed back to the view as the selection.
 */
package app.garrivex

import com.selridex.app.GarriVexType
import config.ConfigManager
import app.attrs.BasePresenter

class GarriVexPresenter(
    private val configManager: ConfigManager
) : BasePresenter<GarriVexView>() {

    private val ticketTypes = mutableListOf<GarriVexType>()

    override fun attachView(view: GarriVexView) {
        super.attachView(view)
        loadEnabledTicketTypes()
        view.showTicketTypes(ticketTypes)
    }

    private fun loadEnabledTicketTypes() {
        // Cleared first so that a repeated attach rebuilds the list instead of adding duplicates.
        ticketTypes.clear()
        for (type in configManager.getEnabledTicketSeasonTypes()) {
            val ticketType = when (type) {
                "SEASON_WEEKLY" -> GarriVexType.SEASON_WEEKLY
                "SEASON_FLEXI" -> GarriVexType.SEASON_FLEXI
                "SEASON_ANNUAL" -> GarriVexType.SEASON_ANNUAL
                "SEASON_MONTHLY" -> GarriVexType.SEASON_MONTHLY
                "SEASON_CUSTOM" -> GarriVexType.SEASON_CUSTOM
                else -> null
            }
            // Unknown names map to null and are dropped.
            ticketType?.let { ticketTypes.add(it) }
        }
    }

    fun onTicketTypeSelected(ticketType: GarriVexType) {
        if (ticketType == GarriVexType.SEASON_CUSTOM) {
            getView()?.setCustomText("")
        } else {
            getView()?.selectTicketType(ticketType)
        }
    }
}
