package ui

import app.journey.ActionListener
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import journeysettings.JourneySettingsState
import stationinput.FocusOn
import stationinput.InputMode
import stationpicker.StationList

/**
 * The routes that the journey-planning screens ask of their parent fragment (the
 * JourneySettingsFragment they are shown in).
 */
interface WLPlanJourneyParentController {

    /** Keeps the journey's settings and stations so later screens can be rebuilt from them. */
    fun setJourneyState(journeySettingsState: JourneySettingsState, stations: StationList?, settingsFlag: Boolean)

    /** Loads the planner again from its first screen, the home screen with the plan dashboard. */
    fun onRetryAction()

    fun showTicketDetail(id: String, isCaltaRen: Boolean, isRailJourney: Boolean, showPrintOption: Boolean, supportsBarcode: Boolean, rag: String, title: String, description: String)

    fun showHomeScreen()

    fun showPassengerCount(allOumCount: Int, maxOutboundPassengers: Int)

    /** Shows the tickets found for the journey; callBack receives the user's choice. */
    fun showSelvoDor(journeyParams: JourneyParams, selection: SelvoDorResult?, callBack: ((ActionListener, Boolean) -> Unit))

    fun showSearchForm()

    fun showStationPicker(inputMode: InputMode, focusOn: FocusOn, stations: StationList, ignoreSavedStations: Boolean)

    /** The screen on top has closed itself. */
    fun onFragmentClosed()

    /** Shows the search form so that it hands the chosen journey back instead of searching. */
    fun showSearchFormResult()

    /** Opens the journey settings (time, passengers, filters) for the chosen stations. */
    fun openJourneySettings(journeySettingsState: JourneySettingsState, stations: StationList, settingState: Boolean)
}
