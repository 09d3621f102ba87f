/*
 * Hosts the journey planning flow as a parent fragment that child screens call back into to open
 * the dashboard, ticket detail, passengers, search form, station picker, journey settings and
 * SelvoDor screens. It keeps the latest settings state, station list, settings flag, journey
 * params, SelvoDor selection and callback as fields, so listeners created earlier can rebuild
 * screens from current values. showSelvoDor adds the SelvoDor screen and fills the app data
 * holder, while each flag reset routes through replaceSelvoDor. Screen tracking runs on create and
 * whenever the fragment becomes visible again.
 */
package ui

import android.os.Bundle
import base.BaseFragment
import app.journey.ActionListener
import app.journey.ChoiceHandler
import app.journey.FlagListener
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.firsthulltrains.R
import dashboard.DashboardSetter
import di.AppModule
import javax.inject.Inject
import app.plan.editjourney.JourneyPlanFragment
import journeysettings.JourneySettingsState
import passengers.RailcardFragment
import searchform.SearchFormScreen
import stationinput.FocusOn
import stationinput.InputMode
import stationpicker.StationList
import stationpicker.StationPickerFragment
import ticketdetail.TicketDetailFragment
import tracking.AppRouter

/**
 * Journey Fragment to manage routing between fragments, provides the top
 * level components the callbacks to route
 *
 */
class JourneySettingsFragment : BaseFragment(), WLPlanJourneyParentController {

    /**
     * Filled by injectDependencies through the app component; onCreate reports the screen through
     * it, and onHiddenChanged checks it is initialized first.
     */
    @Inject
    lateinit var analytics: AppRouter

    /**
     * These fields hold the latest arguments given to setJourneyState, openJourneySettings,
     * displayJourneySettings, showSelvoDor or replaceSelvoDor; the flag listeners read them when
     * they fire, not when they were created.
     */
    private var journeySettingsState: JourneySettingsState? = null
    private var stations: StationList? = null
    private var settingsFlag = false
    private var journeyParams: JourneyParams? = null
    private var selvoDor: SelvoDorResult? = null

    // Does nothing until a callback is handed over
    private var callBack: ((ActionListener, Boolean) -> Unit) = { _, _ -> }

    override fun injectDependencies() {
        App.getInstance().appComponent.uievents(AppModule(this)).inject(this)
    }

    /**
     * Only stores the values and shows nothing, so a later flag change can redraw journey settings
     * from them.
     */
    override fun setJourneyState(journeySettingsState: JourneySettingsState, stations: StationList?, settingsFlag: Boolean) {
        this.journeySettingsState = journeySettingsState
        this.stations = stations
        this.settingsFlag = settingsFlag
    }

    override fun onRetryAction() {
        showHomeScreen()
    }

    /**
     * Caltaren tickets slide up from the bottom and all others fade; the chosen enter and exit
     * pair is passed twice to addFragmentAnimated.
     */
    override fun showTicketDetail(id: String, isCaltaRen: Boolean, isRailJourney: Boolean, showPrintOption: Boolean, supportsBarcode: Boolean, rag: String, title: String, description: String) {
        val enterAnim: Int
        val exitAnim: Int
        if (isCaltaRen) {
            enterAnim = R.anim.slide_in_from_bottom_dashboard
            exitAnim = R.anim.slide_out_to_bottom_dashboard
        } else {
            enterAnim = R.anim.fade_in_300
            exitAnim = R.anim.fade_out_300
        }
        addFragmentAnimated(TicketDetailFragment.create(id, isRailJourney, showPrintOption, supportsBarcode, rag, title, description), enterAnim, exitAnim, enterAnim, exitAnim)
    }

    override fun showHomeScreen() {
        addFragmentAnimated(DashboardSetter.create(), R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard, R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard)
    }

    override fun showPassengerCount(allOumCount: Int, maxOutboundPassengers: Int) {
        addFragment(RailcardFragment.create(allOumCount, maxOutboundPassengers))
    }

    override fun showSelvoDor(journeyParams: JourneyParams, selection: SelvoDorResult?, callBack: ((ActionListener, Boolean) -> Unit)) {
        this.journeyParams = journeyParams
        selvoDor = selection
        this.callBack = callBack
        val choiceHandler = NotifyCallbackWrapper(callBack)

        // onFlagChanged redraws journey settings with the new flag and expects state and stations
        // already stored by setJourneyState or a settings screen; onFlagReset writes the flag into
        // the stored params as tocOnlyFilter and rebuilds the SelvoDor screen from the stored
        // fields, not this call's arguments.
        val flagListener = object : FlagListener {
            override fun onFlagChanged(flag: Boolean) {
                journeySettingsState?.setFlagEnabled(flag)
                displayJourneySettings(journeySettingsState!!, stations!!, settingsFlag)
            }

            override fun onFlagReset(flag: Boolean) {
                this@JourneySettingsFragment.journeyParams?.tocOnlyFilter = flag
                replaceSelvoDor(this@JourneySettingsFragment.journeyParams!!, this@JourneySettingsFragment.selvoDor, this@JourneySettingsFragment.callBack)
            }
        }
        // Only this path writes into the app-wide data holder, so a null selection sets its
        // SelvoDor entry to null.
        val holder = App.getInstance().dataHolder
        holder.selvoDor = selection?.data
        holder.journeyParams = journeyParams

        // The handler and listener go into newInstance and are set again through the setters; the
        // initial filter comes from tocOnlyFilter.
        val selvoDorFragment = SelvoDorFragment.newInstance(false, false, choiceHandler, flagListener, journeyParams.tocOnlyFilter)
        selvoDorFragment.setChoiceHandler(choiceHandler)
        selvoDorFragment.setFlagListener(flagListener)
        addFragment(selvoDorFragment)
    }

    fun getCallBack(): ((ActionListener, Boolean) -> Unit) = callBack

    fun getSettingsFlag() = settingsFlag

    fun getJourneyParams() = journeyParams

    fun getPartialJourneySettingsState(): JourneySettingsState? = journeySettingsState

    fun getSelvoDor() = selvoDor

    fun getStations() = stations

    override fun showSearchForm() {
        showFragment(SearchFormScreen.create())
    }

    /**
     * Replaces the current child with a new JourneyPlanFragment, unlike openJourneySettings, which
     * adds one; onFlagChanged uses this to redraw in place.
     */
    fun displayJourneySettings(journeySettingsState: JourneySettingsState, stations: StationList, settingState: Boolean) {
        this.journeySettingsState = journeySettingsState
        this.stations = stations
        this.settingsFlag = settingState

        replaceFragmentAnimated(JourneyPlanFragment.create(journeySettingsState, stations, settingState), R.anim.fade_in_300, R.anim.fade_out_300, R.anim.empty, R.anim.empty)
    }

    override fun showStationPicker(inputMode: InputMode, focusOn: FocusOn, stations: StationList, ignoreSavedStations: Boolean) {
        showFragment(StationPickerFragment.create(inputMode, focusOn, stations, ignoreSavedStations))
    }

    /**
     * Forwards each choice unchanged to the wrapped callback; replaceSelvoDor uses it, while
     * showSelvoDor uses NotifyCallbackWrapper, which does the same.
     */
    class NotifyCallbackAdapter(
        private val callBack: (ActionListener, Boolean) -> Unit
    ): ChoiceHandler {
        override fun handleChoice(t: ActionListener, b: Boolean) {
            callBack.invoke(t as ActionListener, b)
        }
    }

    /**
     * Same setup as showSelvoDor, but it replaces the current fragment instead of adding
     * one, and leaves the shared data holder untouched.
     */
    fun replaceSelvoDor(journeyParams: JourneyParams, selection: SelvoDorResult?, callBack: ((ActionListener, Boolean) -> Unit)) {
        this.journeyParams = journeyParams
        this.selvoDor = selection
        this.callBack = callBack
        val choiceHandler = NotifyCallbackAdapter(callBack)

        // Same listener as in showSelvoDor, so every later reset keeps replacing the SelvoDor
        // screen from the stored fields.
        val flagListener = object : FlagListener {
            override fun onFlagChanged(flag: Boolean) {
                journeySettingsState?.setFlagEnabled(flag)
                displayJourneySettings(journeySettingsState!!, stations!!, settingsFlag)
            }

            override fun onFlagReset(flag: Boolean) {
                this@JourneySettingsFragment.journeyParams?.tocOnlyFilter = flag
                replaceSelvoDor(this@JourneySettingsFragment.journeyParams!!, this@JourneySettingsFragment.selvoDor, this@JourneySettingsFragment.callBack)
            }
        }

        val selvoDorFragment = SelvoDorFragment.newInstance(false, false, choiceHandler, flagListener, journeyParams.tocOnlyFilter)
        selvoDorFragment.setChoiceHandler(choiceHandler)
        selvoDorFragment.setFlagListener(flagListener)

        replaceFragment(selvoDorFragment)
    }

    class NotifyCallbackWrapper(
        private val callBack: (ActionListener, Boolean) -> Unit
    ): ChoiceHandler {
        override fun handleChoice(t: ActionListener, b: Boolean) {
            callBack.invoke(t as ActionListener, b as Boolean)
        }
    }

    /**
     * Goes back through BaseFragment.goBack when a child reports it has closed.
     */
    override fun onFragmentClosed() {
        super.goBack()
    }

    /**
     * Same search screen as showSearchForm, but built with forResult and shown through
     * showFragmentForResult.
     */
    override fun showSearchFormResult() {
        showFragmentForResult(SearchFormScreen.create().forResult())
    }

    override fun openJourneySettings(journeySettingsState: JourneySettingsState, stations: StationList, settingState: Boolean) {
        this.journeySettingsState = journeySettingsState
        this.stations = stations
        this.settingsFlag = settingState

        addFragmentAnimated(JourneyPlanFragment.create(journeySettingsState, stations, settingState), R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard, R.anim.slide_in_from_bottom_dashboard, R.anim.slide_out_to_bottom_dashboard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen()
    }

    /**
     * Skips tracking while analytics is not yet injected and when the fragment is being hidden, so
     * only becoming visible again counts as a screen view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!this::analytics.isInitialized) return
        if (hidden) return
        analytics.trackScreen()
    }

    companion object {

        fun newInstance() = JourneySettingsFragment()
    }
}
