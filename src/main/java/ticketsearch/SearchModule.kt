/*
 * Keeps the search form's state in fields and pushes it to an attached RailSelvoDorView. Each user
 * event updates the fields, redraws the part of the form it touches, and re-runs checks such as
 * validateSearch and the unconfirmed-timetable notice. Every drawing step returns early while no
 * view is attached, so restoreState, setSearchParams and resetForm redraw everything through
 * showForm. A search must pass validationError; buildJourneyParams then turns the fields into a
 * JourneyParams that fetchSelvoDor sends on the io scheduler, and the answer is handled on the ui
 * scheduler. Successful searches are stored in PreferencesManager as the last and recent searches,
 * which restoreState and refresh read back.
 */
package ticketsearch

import android.content.Context
import app.api.transport.TicketBackendApi
import app.gallenor.GalleNorAnalytics
import app.ticketsearch.EditJourneyState
import app.ticketsearch.RailSelvoDorView
import app.ticketsearch.SearchParams
import app.ticketsearch.SeasonTicketsView
import app.ticketsearch.TicketSearchContract
import basket.BasketStore
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.GarriVexType
import com.selridex.app.model.TicketType
import com.selridex.app.model.UnavailableDatesData
import com.selridex.app.model.braroza.Garvoria
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.business.RecentTicketSearch
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import config.ConfigManager2
import flavour.FlavourProvider
import garvoria.passenger.GarvoriaPassengersView
import io.reactivex.disposables.CompositeDisposable
import journey.EditJourneyFactory
import mapping.Mapper
import mt.SchedulerProvider
import providers.RemoteConfigProvider
import providers.ResourceProvider
import routing.AppRouter
import ticketpresenter.TicketPresenter
import time.TimeUtils
import viaavoid.ViaAvoidData
import viaavoid.ViaType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * The presenter of the ticket search form (TicketSearchFragment): keeps the form's state (stations,
 * via/avoid, ticket type, dates, passengers, railcards, promo code, season options and filters),
 * validates it, runs the search against the ticket backend and keeps the recent searches.
 */
class SearchModule(
    private val resourceProvider: ResourceProvider,
    private val preferencesManager: PreferencesManager,
    private val analytics: GalleNorAnalytics,
    private val flavourProvider: FlavourProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val ticketBackendApi: TicketBackendApi,
    private val schedulers: SchedulerProvider,
) : SeasonTicketsView {

    /**
     * This is null between detachView and attachView. Events arriving then still change the
     * fields, and the next showForm draws them.
     */
    private var view: RailSelvoDorView? = null
    /**
     * Holds both the search request and the unavailable-dates request, so detachView can cancel
     * them together.
     */
    private val disposables = CompositeDisposable()

    private var origin: FirstGroupLocation? = null
    private var destination: FirstGroupLocation? = null
    private var viaAvoid: ViaAvoidData? = null
    private var ticketType: TicketType = TicketType.SINGLE
    /**
     * The pickers edit both the date and the time of these full Calendars; the return time starts
     * DEFAULT_RETURN_GAP_HOURS after the outward time.
     */
    private var outwardTime: Calendar = defaultOutwardTime()
    private var outwardLeaveBy: Boolean = true
    /**
     * Cloned so that later changes to the return Calendar never move the outward one.
     */
    private var returnTime: Calendar = (outwardTime.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, DEFAULT_RETURN_GAP_HOURS) }
    private var returnLeaveBy: Boolean = true
    private var adults: Int = 1
    private var children: Int = 0
    /**
     * The chosen railcards, told apart by their tag. Validation rejects more railcards than
     * passengers.
     */
    private val braroza = ArrayList<Garvoria>()
    private var promoCode: String? = null

    private var seasonOption: Boolean = false
    private var seasonType: GarriVexType? = null
    /**
     * The season periods sent when no single period has been picked from the list; all three start
     * checked.
     */
    private val checkedSeasonTypes = mutableSetOf(GarriVexType.SEASON_WEEKLY, GarriVexType.SEASON_MONTHLY, GarriVexType.SEASON_ANNUAL)
    private var seasonExpiry: Boolean = false
    private var expiryDate: Calendar? = null
    private var jcpTravelDiscountCard: Boolean = false

    private var ourTrainsOnly: Boolean = false
    private var directTrainsOnly: Boolean = false
    private var firstClassOnly: Boolean = false
    private var seeMore: Boolean = false

    /**
     * True while a search runs. It blocks a second search and keeps the control driven by
     * setLocationVisible hidden.
     */
    private var loading: Boolean = false
    private var paused: Boolean = false

    /**
     * The form as the first commit's SearchModuleProvider builds it: of its arguments the form uses
     * the resources, preferences, analytics and flavour; the ticket backend is the app's.
     */
    constructor(
        context: Context, resourceProvider: ResourceProvider, preferencesManager: PreferencesManager,
        passengersView: GarvoriaPassengersView, router: AppRouter, analytics: GalleNorAnalytics,
        configManager: ConfigManager2, flavourProvider: FlavourProvider, ticketPresenter: TicketPresenter,
        basketStore: BasketStore, mapper: Mapper, editJourneyFactory: EditJourneyFactory,
    ) : this(resourceProvider, preferencesManager, analytics, flavourProvider, RemoteConfigProvider(),
        App.getInstance().appComponent.ticketBackendApi(), SchedulerProvider())

    // --- view lifecycle ---

    override fun attachView(view: RailSelvoDorView) {
        this.view = view
        // The form's listeners and transitions first, then its current state.
        view.showEmptyState()
        view.resetFilters()
    }

    override fun detachView() {
        // A search still running is dropped with the view.
        disposables.clear()
        // The cleared request will never reach onSearchResult or onSearchError, so loading is
        // reset here instead.
        loading = false
        view = null
    }

    /**
     * Only the values present in the saved state replace the current ones. The exceptions are
     * via/avoid and the promo code, which are taken as saved, null included.
     */
    override fun restoreState(state: EditJourneyState?) {
        if (state != null) {
            viaAvoid = state.viaAvoidData
            state.ticketType?.let { ticketType = it }
            state.outboundTime?.let { outwardTime = it }
            state.outboundLeaveBy?.let { outwardLeaveBy = it }
            state.returnTime?.let { returnTime = it }
            state.returnLeaveBy?.let { returnLeaveBy = it }
            state.adults?.let { adults = it }
            state.children?.let { children = it }
            state.braroza?.let { braroza.clear(); braroza.addAll(it) }
            promoCode = state.promoCode
        }
        // The stations are not part of the saved form: the last search's stations are offered.
        if (origin == null && destination == null) {
            // Offered only when both stations are empty, so stations already on the form are never
            // overwritten.
            preferencesManager.lastTicketSearch?.let {
                origin = it.origin
                destination = it.destination
            }
        }
        // A saved outward time that has already passed becomes the next quarter hour, so a
        // restored form never starts in the past.
        if (outwardTime.before(TimeUtils.now())) {
            outwardTime = defaultOutwardTime()
        }
        showForm()
    }

    override fun getEditJourneyState(): EditJourneyState = EditJourneyState(
        viaAvoid,
        ticketType,
        outwardTime,
        outwardLeaveBy,
        returnTime,
        returnLeaveBy,
        adults,
        children,
        ArrayList(braroza),
        promoCode
    )

    override fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun refresh() {
        // Redraws the recent searches, the timetable notice and the search controls; showForm ends
        // with this step too.
        view?.showSuggestions(preferencesManager.recentTicketSearches)
        showUnconfirmedTimetableNotice()
        validateSearch()
    }

    /** Puts the whole state on the form. */
    private fun showForm() {
        val view = view ?: return
        view.showFareName(origin?.title ?: "")
        view.showPostcodeError(destination?.title ?: "")
        showViaAvoid()
        view.showTicketType(ticketType)
        showTicketDetails()
        view.showStationName(dateTimeText(returnTime, returnLeaveBy))
        view.showPassengerCount(adults, children)
        view.clearBraroza()
        braroza.forEach { view.addGarvoria(it) }
        view.setTicketsVisible(ourTrainsOnly)
        view.setSearchEnabled(directTrainsOnly)
        view.setProgressVisible(firstClassOnly)
        showOptions()
        view.setLoading(loading)
        refresh()
    }

    private fun showTicketDetails() {
        val view = view ?: return
        val isSeason = ticketType == TicketType.SEASON
        view.showTicketDetails(
            ticketType,
            outwardText(),
            // The period check boxes go once a single period has been picked from the list.
            !isSeason || seasonType != null,
            isSeason,
            isSeason && (seasonType == null || seasonType == GarriVexType.SEASON_CUSTOM),
            isSeason,
            isSeason
        )
        // Season and flexi forms show the season switches. The expiry date is drawn only while its
        // switch is on, and falls back to one month after the start day.
        if (ticketType.isSeasonOrFlexi) {
            view.setSwapEnabled(seasonOption)
            view.setFilterVisible(seasonExpiry)
            view.setSwapVisible(jcpTravelDiscountCard)
            if (seasonExpiry) {
                view.showDepartureStation(dateText(expiryDate ?: defaultExpiryDate()))
            }
        }
        updateRailcardButton()
    }

    private fun showOptions() {
        val view = view ?: return
        val seasonForm = ticketType.isSeasonOrFlexi
        view.setBookingEnabled(true)
        // The second and third arguments are false for season and flexi forms, whatever seeMore
        // is, so those forms never get the extra options.
        view.setOptionsEnabled(seeMore, !seasonForm, seeMore && !seasonForm)
        view.setPassengerCounts(
            if (seeMore) R.string.h4_see_less else R.string.h4_see_more,
            if (seeMore) R.drawable.h4_ic_expand_less else R.drawable.h4_ic_expand_more)
    }

    private fun showViaAvoid() {
        val view = view ?: return
        val data = viaAvoid
        // With no via/avoid data, the view clears its row; otherwise the row is drawn from the
        // stored data.
        if (data == null) {
            view.refreshResults()
        } else {
            view.showBannerMessage(data)
        }
        view.setDateEnabled(true)
    }

    // --- stations ---

    override fun onFromClicked(text: String) {
        view?.showJourneyLabels(SEARCH_TYPE_ORIGIN, text)
    }

    override fun onToClicked(text: String) {
        view?.showOriginDestination(SEARCH_TYPE_DESTINATION, text)
    }

    override fun onFromLocationSelected(searchType: String, location: FirstGroupLocation) {
        onLocationSelected(searchType, location, SEARCH_TYPE_ORIGIN)
    }

    override fun onToLocationSelected(searchType: String, location: FirstGroupLocation) {
        onLocationSelected(searchType, location, SEARCH_TYPE_DESTINATION)
    }

    /** The search type names the field the station was picked for; any other, [field]. */
    private fun onLocationSelected(searchType: String, location: FirstGroupLocation, field: String) {
        // A search type outside SEARCH_TYPES falls back to the caller's field. Example:
        // onFromLocationSelected with "destination" sets the destination, but with an empty type
        // it sets the origin.
        when (if (searchType in SEARCH_TYPES) searchType else field) {
            SEARCH_TYPE_VIA -> setViaAvoid(ViaType.VIA_TYPE, location)
            SEARCH_TYPE_AVOID -> setViaAvoid(ViaType.AVOID_TYPE, location)
            SEARCH_TYPE_DESTINATION -> {
                destination = location
                view?.showPostcodeError(location.title ?: "")
            }
            else -> {
                origin = location
                view?.showFareName(location.title ?: "")
            }
        }
        showUnconfirmedTimetableNotice()
    }

    override fun onSwapClicked() {
        // Only the two stations change places; the via/avoid row stays as it is.
        val oldOrigin = origin
        origin = destination
        destination = oldOrigin
        analytics.flipDepartureAndDestination()
        view?.let {
            it.clearSearch()
            it.showFareName(origin?.title ?: "")
            it.showPostcodeError(destination?.title ?: "")
        }
    }

    /** Adds a via row, or switches the row between via and avoid, keeping its station. */
    override fun onViaAvoidClicked() {
        // Anything but via, no row included, becomes via, and via becomes avoid. So repeated taps
        // go none, via, avoid, via.
        val type = if (viaAvoid?.type == ViaType.VIA_TYPE) ViaType.AVOID_TYPE else ViaType.VIA_TYPE
        setViaAvoid(type, viaAvoid?.location)
    }

    override fun onViaAvoidStationClicked() {
        // Without a row there is nothing to edit. The station search opens with the row's type, so
        // the picked station comes back through onLocationSelected into the via or avoid slot.
        val data = viaAvoid ?: return
        view?.showJourneyLabels(
            if (data.type == ViaType.VIA_TYPE) SEARCH_TYPE_VIA else SEARCH_TYPE_AVOID,
            data.location?.title ?: "")
    }

    override fun onViaAvoidRemoveClicked() {
        viaAvoid = null
        showViaAvoid()
    }

    private fun setViaAvoid(type: ViaType, location: FirstGroupLocation?) {
        // A new ViaAvoidData is built each time, so the label and hint always match the type while
        // the station carries over.
        viaAvoid = if (type == ViaType.VIA_TYPE) {
            ViaAvoidData(resourceProvider.getString(R.string.h4_via_label), resourceProvider.getString(R.string.h4_via_hint), location, type)
        } else {
            ViaAvoidData(resourceProvider.getString(R.string.h4_avoid_label), resourceProvider.getString(R.string.h4_avoid_hint), location, type)
        }
        showViaAvoid()
    }

    /** A recent search from the list puts its stations back on the form. */
    fun onRecentSearchSelected(search: RecentTicketSearch) {
        origin = search.origin
        destination = search.destination
        view?.showFareName(origin?.title ?: "")
        view?.showPostcodeError(destination?.title ?: "")
        showUnconfirmedTimetableNotice()
    }

    // --- ticket type ---

    override fun onTicketTypeSelected(ticketType: TicketType) {
        // Read before the field changes, so a move into the season forms can be told apart from a
        // move between season and flexi.
        val wasSeasonForm = this.ticketType.isSeasonOrFlexi
        this.ticketType = ticketType
        if (ticketType.isSeasonOrFlexi && !wasSeasonForm) {
            // A season starts on a day, not at a time.
            outwardLeaveBy = true
        }
        // Leaving the season forms drops every season choice, so coming back starts with no period
        // and the expiry switch off.
        if (!ticketType.isSeasonOrFlexi) {
            seasonOption = false
            seasonType = null
            seasonExpiry = false
        }
        showTicketDetails()
        if (ticketType.isReturnOrDoubleSingle) {
            view?.showStationName(dateTimeText(returnTime, returnLeaveBy))
        }
        showOptions()
        validateSearch()
    }

    // --- dates ---

    override fun onOutwardDateClicked() {
        val view = view ?: return
        // Seasons pick a start day on a date-only picker; other types use the date-time picker
        // with its leave-by choice. maxDate caps both.
        if (ticketType.isSeasonOrFlexi) {
            view.showOutwardReturnDates(resourceProvider.getString(R.string.h4_start_date_title), outwardTime, maxDate())
        } else {
            view.showTimePickerDialog(
                resourceProvider.getString(R.string.h4_outward_picker_title), outwardTime, maxDate(),
                outwardLeaveBy, true, null, origin, destination)
        }
    }

    override fun onReturnDateClicked() {
        view?.showTimePickerDialog(
            resourceProvider.getString(R.string.h4_return_picker_title), returnTime, maxDate(),
            returnLeaveBy, false, null, origin, destination)
    }

    override fun onOutwardDateTimeSelected(time: Calendar, leaveBy: Boolean) {
        outwardTime = time
        outwardLeaveBy = leaveBy
        view?.setOutwardDateTimeText(outwardText(), true)
        showUnconfirmedTimetableNotice()
    }

    override fun onReturnDateTimeSelected(time: Calendar, leaveBy: Boolean) {
        returnTime = time
        returnLeaveBy = leaveBy
        view?.showStationName(dateTimeText(returnTime, returnLeaveBy))
        showUnconfirmedTimetableNotice()
        validateSearch()
    }

    override fun onStartDateSelected(date: Calendar) {
        // A season start is midnight of the picked day. OUTWARD_IN_PAST compares it by day, so
        // today is still accepted.
        outwardTime = startOfDay(date)
        view?.setOutwardDateTimeText(outwardText(), true)
        showUnconfirmedTimetableNotice()
    }

    override fun onExpiryDateClicked() {
        // The picker allows up to one year after the start day; isExpiryDateValid also requires at
        // least one month.
        val max = startOfDay(outwardTime).apply { add(Calendar.YEAR, 1) }
        view?.showDates(resourceProvider.getString(R.string.h4_expiry_date_title), expiryDate ?: defaultExpiryDate(), max)
    }

    override fun onExpiryDateSelected(date: Calendar) {
        expiryDate = startOfDay(date)
        view?.showDepartureStation(dateText(date))
        validateSearch()
    }

    /**
     * Checks what can be seen on the form while it is filled in: the season expiry date's colour
     * and whether the search can be started.
     */
    override fun validateSearch() {
        val view = view ?: return
        // The retry control stays visible unless this is a season with the expiry switch on and an
        // expiry outside one month to one year after the start.
        view.setRetryVisible(!ticketType.isSeasonOrFlexi || !seasonExpiry || isExpiryDateValid())
        view.setLocationVisible(!loading)
    }

    // --- passengers, railcards, promo ---

    override fun onPassengersChanged(adults: Int, children: Int) {
        this.adults = adults
        this.children = children
        updateRailcardButton()
    }

    override fun onAddGarvoriaClicked() {
        view?.showAdultChildCount(adults, children)
    }

    override fun onGarvoriaAdded(garvoria: Garvoria) {
        // Removal matches railcards by tag, so a card arriving without one gets a random UUID to
        // keep it apart from other untagged cards.
        val card = if (garvoria.tag.isNullOrEmpty()) garvoria.copy(tag = UUID.randomUUID().toString()) else garvoria
        braroza.add(card)
        view?.addGarvoria(card)
        updateRailcardButton()
    }

    override fun onGarvoriaRemoved(garvoria: Garvoria) {
        // Every railcard with the same tag is removed, and the view is told which card went.
        braroza.removeAll { it.tag == garvoria.tag }
        view?.showGarvoria(garvoria)
        updateRailcardButton()
    }

    private fun updateRailcardButton() {
        // The button shows while there are fewer railcards than passengers. With 2 adults and 1
        // child, it shows with 2 railcards and hides with 3.
        view?.setPricesVisible(braroza.size < adults + children)
    }

    override fun onPromoCodeClicked() {
        view?.showRefNumber(promoCode ?: "")
    }

    override fun onPromoCodeEntered(promoCode: String) {
        // Blank input clears the code: "  " trims to empty, null is stored, and the message says
        // the promo was removed.
        val code = promoCode.trim()
        this.promoCode = code.ifEmpty { null }
        view?.showSubtitle(
            if (code.isEmpty()) resourceProvider.getString(R.string.h4_promo_removed)
            else resourceProvider.getString(R.string.h4_promo_added, code))
    }

    // --- more options and filters ---

    override fun onSeeMoreClicked() {
        seeMore = !seeMore
        showOptions()
    }

    override fun onSeeMoreContentShown() {
        view?.dismissDialog()
    }

    override fun onOurTrainsOnlyChanged(checked: Boolean) {
        ourTrainsOnly = checked
    }

    override fun onDirectTrainsOnlyChanged(checked: Boolean) {
        directTrainsOnly = checked
    }

    override fun onFirstClassOnlyChanged(checked: Boolean) {
        firstClassOnly = checked
    }

    // --- season options ---

    /** The season option switch opens the list of season periods; off goes back to the check boxes. */
    override fun onSeasonOptionChanged(checked: Boolean) {
        // Repeating the current state does nothing, so a redraw that reports the same value never
        // reopens the period list.
        if (checked == seasonOption) return
        seasonOption = checked
        if (checked) {
            (view as? TicketSearchContract)?.showSeasonTypes()
        } else {
            // Clearing the picked period makes seasonTypes fall back to the check boxes.
            seasonType = null
            showTicketDetails()
        }
    }

    override fun onSeasonExpiryChanged(checked: Boolean) {
        seasonExpiry = checked
        if (checked) {
            view?.showDepartureStation(dateText(expiryDate ?: defaultExpiryDate()))
        } else {
            validateSearch()
        }
    }

    override fun onJcpTravelDiscountCardChanged(checked: Boolean) {
        jcpTravelDiscountCard = checked
    }

    override fun onSeasonTypeChecked(seasonType: GarriVexType) {
        checkedSeasonTypes.add(seasonType)
    }

    override fun onSeasonTypeUnchecked(seasonType: GarriVexType) {
        checkedSeasonTypes.remove(seasonType)
    }

    override fun onSeasonTypeSelected(seasonType: GarriVexType) {
        this.seasonType = seasonType
        seasonOption = true
        // Picking any fixed period turns the expiry switch off; only the custom period keeps it.
        if (seasonType != GarriVexType.SEASON_CUSTOM) {
            seasonExpiry = false
        }
        showTicketDetails()
    }

    override fun onSeasonTypeNotSelected() {
        // Closing the list without a pick turns the switch back off only when no period was picked
        // earlier.
        if (seasonType == null) {
            seasonOption = false
            view?.setSwapEnabled(false)
        }
    }

    // --- search ---

    override fun onSearchClicked() {
        if (loading) return
        val error = validationError()
        if (error != null) {
            showValidationError(error)
            return
        }
        val params = buildJourneyParams()
        // Loading is set before subscribing, so the guard above holds while the request runs on
        // the io scheduler.
        setLoading(true)
        disposables.add(
            ticketBackendApi.fetchSelvoDor(params)
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ result -> onSearchResult(params, result) }, { onSearchError(it) })
        )
    }

    private fun onSearchResult(params: JourneyParams, result: SelvoDorResult) {
        setLoading(false)
        // Saves the stations on the form when the answer arrives; params goes unchanged to the
        // results.
        val search = RecentTicketSearch(origin, destination)
        preferencesManager.lastTicketSearch = search
        preferencesManager.addRecentTicketSearch(search)
        view?.showSuggestions(preferencesManager.recentTicketSearches)
        view?.showSelvoDor(params, result)
    }

    private fun onSearchError(error: Throwable) {
        setLoading(false)
        // A UserFriendlyException with a non-blank message is shown as it is; any other failure
        // gets the generic message.
        val message = (error as? UserFriendlyException)?.message?.takeIf { it.isNotBlank() }
            ?: resourceProvider.getString(R.string.error_dialog_generic_message)
        view?.showSearchError(
            resourceProvider.getString(R.string.h4_search_error_title),
            message,
            resourceProvider.getString(R.string.ok),
            null,
            null)
    }

    /** What is wrong with the form, or null when it can be searched. */
    private fun validationError(): SearchError? {
        // The checks run in a fixed order and the first failure wins: stations, then via/avoid,
        // then the season rules or the passenger and time rules.
        val from = origin ?: return SearchError.NO_ORIGIN
        val to = destination ?: return SearchError.NO_DESTINATION
        // Stations are compared by nlc, so two titles that share one code count as the same
        // station.
        if (from.nlc == to.nlc) return SearchError.SAME_STATIONS
        viaAvoid?.location?.let {
            if (it.nlc == from.nlc || it.nlc == to.nlc) {
                return if (viaAvoid?.type == ViaType.VIA_TYPE) SearchError.INVALID_VIA else SearchError.INVALID_AVOID
            }
        }
        // Season and flexi forms skip the passenger, railcard and return checks;
        // buildJourneyParams sends them as one adult anyway.
        if (ticketType.isSeasonOrFlexi) {
            if (startOfDay(outwardTime).before(startOfDay(TimeUtils.now()))) return SearchError.OUTWARD_IN_PAST
            if (seasonExpiry && !isExpiryDateValid()) return SearchError.INVALID_EXPIRY
            return null
        }
        if (adults + children <= 0) return SearchError.NO_PASSENGERS
        if (adults + children > MAX_PASSENGERS) return SearchError.TOO_MANY_PASSENGERS
        if (braroza.size > adults + children) return SearchError.TOO_MANY_RAILCARDS
        // Compared against the current minute: at 10:30:45, an outward time of 10:30 still passes.
        if (outwardTime.before(startOfMinute(TimeUtils.now()))) return SearchError.OUTWARD_IN_PAST
        // Open returns have no return time to check. The other return-like types need a return
        // strictly after the outward, so equal times fail.
        if (ticketType.isReturnOrDoubleSingle && ticketType != TicketType.OPEN_RETURN && !returnTime.after(outwardTime)) {
            return SearchError.RETURN_BEFORE_OUTWARD
        }
        return null
    }

    private fun showValidationError(error: SearchError) {
        val view = view ?: return
        when (error) {
            // These errors take the user to the field at fault: the destination search reopens, or
            // for a bad via or avoid station, the via/avoid station search.
            SearchError.SAME_STATIONS -> view.showTimetable(SEARCH_TYPE_DESTINATION) { onToClicked(destination?.title ?: "") }
            SearchError.INVALID_VIA -> view.showRouteResults { onViaAvoidStationClicked() }
            SearchError.INVALID_AVOID -> view.showSearchResults { onViaAvoidStationClicked() }
            SearchError.INVALID_EXPIRY -> {
                view.setRetryVisible(false)
                view.hideSearchResults()
            }
            // The passenger limit is put into this message; the other errors use their enum
            // message as it is.
            SearchError.TOO_MANY_PASSENGERS ->
                view.showSubtitle(resourceProvider.getString(R.string.h4_error_too_many_passengers, MAX_PASSENGERS))
            else -> view.showSubtitle(resourceProvider.getString(error.message))
        }
    }

    /** The search request for the form as it stands. */
    private fun buildJourneyParams(): JourneyParams {
        val season = ticketType.isSeasonOrFlexi
        val isReturn = ticketType == TicketType.RETURN
        // Railcards without a code are left out. A season with the JCP switch on adds
        // JCP_CARD_CODE, and an empty list is sent as null.
        val codes = braroza.mapNotNull { it.code }.toMutableList()
        if (season && jcpTravelDiscountCard) codes.add(JCP_CARD_CODE)
        return JourneyParams(
            journeyType = ticketType.paramName,
            originNlc = origin?.nlc,
            originName = origin?.title,
            destinationNlc = destination?.nlc,
            destinationName = destination?.title,
            outwardTime = requestTime(outwardTime),
            outwardTimeType = if (outwardLeaveBy || season) TIME_TYPE_DEPART_AFTER else TIME_TYPE_ARRIVE_BEFORE,
            returnTime = when {
                // Returns send their return time, and a season with expiry sends its expiry day in
                // that field. Double singles and open returns send no return time.
                isReturn -> requestTime(returnTime)
                season && seasonExpiry -> requestTime(expiryDate ?: defaultExpiryDate())
                else -> null
            },
            returnTimeType = if (isReturn) (if (returnLeaveBy) TIME_TYPE_DEPART_AFTER else TIME_TYPE_ARRIVE_BEFORE) else null,
            adults = if (season) 1 else adults,
            children = if (season) 0 else children,
            braroza = codes.joinToString(",").ifEmpty { null },
            promoCode = if (season) null else promoCode,
            garvoriaPassengerGroups = if (season) null else passengerGroups(),
            seasonTypes = if (season) seasonTypes() else null,
            smartcards = emptyList(),
            avoidNlc = viaAvoid?.takeIf { it.type == ViaType.AVOID_TYPE }?.location?.nlc,
            viaNlc = viaAvoid?.takeIf { it.type == ViaType.VIA_TYPE }?.location?.nlc,
            tocOnlyFilter = ourTrainsOnly
        )
    }

    /**
     * One group per railcard with the passengers it covers (at least one passenger each while
     * any are left), and a group without a railcard for the rest.
     */
    private fun passengerGroups(): Array<GarvoriaPassengerGroups> {
        // Each railcard takes as many adults and children as it covers, up to those left. Example:
        // 2 adults and 1 child with a card covering 1 adult give (card, 1, 0), then a remainder
        // group (null, 1, 1).
        var adultsLeft = adults
        var childrenLeft = children
        val groups = ArrayList<GarvoriaPassengerGroups>()
        for (card in braroza) {
            var cardAdults = card.adults.coerceAtMost(adultsLeft)
            var cardChildren = card.children.coerceAtMost(childrenLeft)
            // A card that would cover nobody takes one adult, or one child once no adults are
            // left.
            if (cardAdults + cardChildren == 0) {
                if (adultsLeft > 0) cardAdults = 1 else if (childrenLeft > 0) cardChildren = 1
            }
            adultsLeft -= cardAdults
            childrenLeft -= cardChildren
            groups.add(GarvoriaPassengerGroups(card.code, cardAdults, cardChildren, 1))
        }
        if (adultsLeft > 0 || childrenLeft > 0) {
            groups.add(GarvoriaPassengerGroups(null, adultsLeft, childrenLeft, 0))
        }
        return groups.toTypedArray()
    }

    private fun seasonTypes(): SeasonTypes {
        val chosen = seasonType
        // Flexi overrides everything; a fixed period sends only that period; custom or no pick
        // sends the checked boxes.
        return if (ticketType == TicketType.FLEXI || chosen == GarriVexType.SEASON_FLEXI) {
            SeasonTypes(isWeekly = false, isMonthly = false, isAnnual = false, isFlexi = true)
        } else if (chosen != null && chosen != GarriVexType.SEASON_CUSTOM) {
            SeasonTypes(chosen == GarriVexType.SEASON_WEEKLY, chosen == GarriVexType.SEASON_MONTHLY, chosen == GarriVexType.SEASON_ANNUAL, false)
        } else {
            SeasonTypes(
                GarriVexType.SEASON_WEEKLY in checkedSeasonTypes,
                GarriVexType.SEASON_MONTHLY in checkedSeasonTypes,
                GarriVexType.SEASON_ANNUAL in checkedSeasonTypes,
                false)
        }
    }

    // --- unconfirmed timetables ---

    override fun loadUnconfirmedTimetables() {
        disposables.add(
            ticketBackendApi.fetchUnavailableDates()
                .failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ data ->
                    preferencesManager.unavailableDatesData = data
                    // The stored dates are what showUnconfirmedTimetableNotice reads, so the
                    // notice is redrawn once they change.
                    showUnconfirmedTimetableNotice()
                }, {
                    // Without the dates, the last stored ones stay in use.
                    showUnconfirmedTimetableNotice()
                })
        )
    }

    /** Names the first closure that the outward (or return) date falls in; else clears the notice. */
    private fun showUnconfirmedTimetableNotice() {
        val view = view ?: return
        val dates = preferencesManager.unavailableDatesData?.dates.orEmpty()
        // Only a return adds its return day; double singles and open returns check the outward day
        // alone.
        val days = mutableListOf(dayKey(outwardTime))
        if (ticketType == TicketType.RETURN) days.add(dayKey(returnTime))
        // Days compare as yyyy-MM-dd strings, which sort in date order. A closure without an end
        // covers its start day only, and one without a start never matches.
        val closure: UnavailableDatesData.UnavailableDate? = dates.firstOrNull { date ->
            val from = date.from ?: return@firstOrNull false
            val to = date.to ?: from
            days.any { it >= from && it <= to }
        }
        // An empty string clears the notice when no closure matches.
        view.showJourneyError(
            closure?.let { resourceProvider.getString(R.string.h4_unconfirmed_timetable, displayDay(it.from), it.reason ?: "") } ?: "")
    }

    // --- the form's other setters ---

    override fun getSearchParams(): SearchParams = SearchParams(buildJourneyParams())

    override fun setSearchParams(searchParams: SearchParams) {
        val params = searchParams.journeyParams
        // Stations are rebuilt from name and nlc only; a missing nlc leaves that station empty.
        origin = params.originNlc?.let { FirstGroupLocation(params.originName, it) }
        destination = params.destinationNlc?.let { FirstGroupLocation(params.destinationName, it) }
        // A journey type matching no TicketType's paramName becomes a single.
        ticketType = TicketType.values().firstOrNull { it.paramName.equals(params.journeyType, true) } ?: TicketType.SINGLE
        // A missing or unparsable time keeps the current one.
        parseRequestTime(params.outwardTime)?.let { outwardTime = it }
        // Any time type other than ARRIVE_BEFORE, null included, means leave by.
        outwardLeaveBy = params.outwardTimeType != TIME_TYPE_ARRIVE_BEFORE
        parseRequestTime(params.returnTime)?.let { returnTime = it }
        returnLeaveBy = params.returnTimeType != TIME_TYPE_ARRIVE_BEFORE
        adults = params.adults
        children = params.children
        promoCode = params.promoCode
        ourTrainsOnly = params.tocOnlyFilter
        showForm()
    }

    override fun hideErrors() {
        view?.showAlert("")
        view?.setRetryVisible(true)
    }

    /** The form has no keyboard of its own: station and promo entry happen on their own screens. */
    override fun hideKeyboard() {
    }

    override fun showKeyboard() {
    }

    /**
     * Visibility only flips the paused flag through onPause and onResume.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) onResume() else onPause()
    }

    override fun showError() {
        view?.showSearchError(
            resourceProvider.getString(R.string.error_dialog_title),
            resourceProvider.getString(R.string.error_dialog_generic_message),
            resourceProvider.getString(R.string.ok), null, null)
    }

    override fun showHint(text: String) {
        view?.showAlert(text)
    }

    override fun showMessage(string: String) {
        view?.showSubtitle(string)
    }

    override fun showNoResults() {
        view?.showSubtitle(resourceProvider.getString(R.string.h4_no_results))
    }

    override fun showSummary() {
        showForm()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // A request to enable is ignored while a search is loading.
        view?.setLocationVisible(enabled && !loading)
    }

    override fun setLocations(origin: FirstGroupLocation?, destination: FirstGroupLocation?) {
        this.origin = origin
        this.destination = destination
        view?.showFareName(origin?.title ?: "")
        view?.showPostcodeError(destination?.title ?: "")
        showUnconfirmedTimetableNotice()
    }

    override fun showDatePicker() {
        onOutwardDateClicked()
    }

    override fun clearFields() {
        resetForm()
    }

    override fun selectSeasonType(seasonType: GarriVexType) {
        onSeasonTypeSelected(seasonType)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        setRefreshEnabled(enabled)
    }

    override fun setTicketType(objectExtra: TicketType) {
        // The form reports the type back through onTicketTypeSelected.
        ticketType = objectExtra
        // Without a view, onTicketTypeSelected runs here so the season fields still reset; its
        // drawing steps then return early.
        view?.showTicketType(objectExtra) ?: onTicketTypeSelected(objectExtra)
    }

    /** Back to an empty form: no stations, a single for one adult leaving soon, no extras. */
    override fun resetForm() {
        origin = null
        destination = null
        viaAvoid = null
        ticketType = TicketType.SINGLE
        outwardTime = defaultOutwardTime()
        outwardLeaveBy = true
        // Rebuilt from the new outward time so that the return starts DEFAULT_RETURN_GAP_HOURS
        // later.
        returnTime = (outwardTime.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, DEFAULT_RETURN_GAP_HOURS) }
        returnLeaveBy = true
        adults = 1
        children = 0
        braroza.clear()
        promoCode = null
        seasonOption = false
        seasonType = null
        seasonExpiry = false
        expiryDate = null
        jcpTravelDiscountCard = false
        ourTrainsOnly = false
        directTrainsOnly = false
        firstClassOnly = false
        showForm()
    }

    override fun setDestination(searchTerms: String?, location: FirstGroupLocation) {
        // A null search type means the destination field.
        onToLocationSelected(searchTerms ?: SEARCH_TYPE_DESTINATION, location)
    }

    override fun setErrorVisible(visible: Boolean) {
        view?.setRetryVisible(!visible)
    }

    override fun setOrigin(searchTerms: String?, location: FirstGroupLocation) {
        onFromLocationSelected(searchTerms ?: SEARCH_TYPE_ORIGIN, location)
    }

    override fun setPassengerCount(adultCount: Int, childCount: Int) {
        onPassengersChanged(adultCount, childCount)
        view?.showPassengerCount(adultCount, childCount)
    }

    override fun setSwitchChecked(choice: Boolean) {
        ourTrainsOnly = choice
        view?.setTicketsVisible(choice)
    }

    override fun showProgress() {
        setLoading(true)
    }

    override fun setGarvoria(card: Garvoria) {
        // Replaces every railcard with this single card.
        clearBraroza()
        onGarvoriaAdded(card)
    }

    override fun showSeasonType(garriVexType: GarriVexType) {
        onSeasonTypeSelected(garriVexType)
    }

    override fun clearBraroza() {
        // Copied first so that the view can be told of each removed card after the list is empty.
        val removed = ArrayList(braroza)
        braroza.clear()
        removed.forEach { view?.showGarvoria(it) }
        updateRailcardButton()
    }

    override fun addGarvoria(card: Garvoria) {
        onGarvoriaAdded(card)
    }

    override fun setSeasonType(seasonType: GarriVexType) {
        onSeasonTypeSelected(seasonType)
    }

    override fun showTitle(textExtra: String) {
        view?.showAlert(textExtra)
    }

    override fun setOutwardDateTime(calendar: Calendar, isDded: Boolean) {
        onOutwardDateTimeSelected(calendar, isDded)
    }

    override fun setReturnDateTime(calendar: Calendar, isReturnAdded: Boolean) {
        onReturnDateTimeSelected(calendar, isReturnAdded)
    }

    override fun setOutwardDate(calendar: Calendar) {
        // Keeps the hour and minute of the current outward time and takes only the day from the
        // picked date.
        val time = (outwardTime.clone() as Calendar).apply {
            set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        onOutwardDateTimeSelected(time, outwardLeaveBy)
    }

    override fun setReturnDate(calendar: Calendar) {
        val time = (returnTime.clone() as Calendar).apply {
            set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        onReturnDateTimeSelected(time, returnLeaveBy)
    }

    /** The results are shown by the screen that the search opens. */
    override fun showSearchResponse() {
    }

    override fun showLoadingSpinner() {
        setLoading(true)
    }

    override fun hideLoadingSpinner() {
        setLoading(false)
    }

    override fun setLoading(isLoading: Boolean) {
        // The control driven by setLocationVisible hides while loading and returns afterwards.
        loading = isLoading
        view?.setLoading(isLoading)
        view?.setLocationVisible(!isLoading)
    }

    override fun isSelectionValid(): Boolean = validationError() == null

    // --- helpers ---

    private fun outwardText(): String =
        if (ticketType.isSeasonOrFlexi) dateText(outwardTime) else dateTimeText(outwardTime, outwardLeaveBy)

    private fun dateTimeText(time: Calendar, leaveBy: Boolean): String {
        val text = SimpleDateFormat(DISPLAY_DATE_TIME, Locale.UK).format(time.time)
        return resourceProvider.getString(if (leaveBy) R.string.h4_depart_after else R.string.h4_arrive_by, text)
    }

    private fun dateText(date: Calendar): String = SimpleDateFormat(DISPLAY_DATE, Locale.UK).format(date.time)

    /**
     * Turns a yyyy-MM-dd day into display form; text that does not parse is shown as it came.
     */
    private fun displayDay(day: String?): String = try {
        val date = SimpleDateFormat(DAY_KEY, Locale.UK).parse(day ?: "")
        if (date == null) day ?: "" else SimpleDateFormat(DISPLAY_DATE, Locale.UK).format(date)
    } catch (e: java.text.ParseException) {
        day ?: ""
    }

    private fun dayKey(time: Calendar): String = SimpleDateFormat(DAY_KEY, Locale.UK).format(time.time)

    private fun requestTime(time: Calendar): String = SimpleDateFormat(REQUEST_TIME, Locale.UK).format(time.time)

    /**
     * The reverse of requestTime. A null or unparsable text gives null, so callers keep their
     * current value.
     */
    private fun parseRequestTime(text: String?): Calendar? = try {
        text?.let { SimpleDateFormat(REQUEST_TIME, Locale.UK).parse(it) }?.let { date ->
            Calendar.getInstance().apply { this.time = date }
        }
    } catch (e: java.text.ParseException) {
        null
    }

    /**
     * The furthest date the pickers offer: now plus the number of weeks from remote config.
     */
    private fun maxDate(): Calendar = TimeUtils.now().apply { add(Calendar.WEEK_OF_YEAR, remoteConfigProvider.getMaxWeeks()) }

    /**
     * The expiry, or the one-month default, must fall between one month and one year after the
     * start day, both ends included.
     */
    private fun isExpiryDateValid(): Boolean {
        val expiry = expiryDate ?: defaultExpiryDate()
        val earliest = startOfDay(outwardTime).apply { add(Calendar.MONTH, 1) }
        val latest = startOfDay(outwardTime).apply { add(Calendar.YEAR, 1) }
        return !expiry.before(earliest) && !expiry.after(latest)
    }

    private fun defaultExpiryDate(): Calendar = startOfDay(outwardTime).apply { add(Calendar.MONTH, 1) }

    private enum class SearchError(val message: Int) {
        NO_ORIGIN(R.string.h4_error_no_origin),
        NO_DESTINATION(R.string.h4_error_no_destination),
        SAME_STATIONS(R.string.search_error_dialog_invalid_to_from_station_message),
        INVALID_VIA(R.string.search_error_dialog_invalid_via_station_message),
        INVALID_AVOID(R.string.search_error_dialog_invalid_avoid_station_message),
        NO_PASSENGERS(R.string.h4_error_no_passengers),
        TOO_MANY_PASSENGERS(R.string.h4_error_too_many_passengers),
        TOO_MANY_RAILCARDS(R.string.h4_error_too_many_railcards),
        OUTWARD_IN_PAST(R.string.h4_error_outward_in_past),
        RETURN_BEFORE_OUTWARD(R.string.h4_error_return_before_outward),
        INVALID_EXPIRY(R.string.h4_error_expiry_date),
    }

    companion object {
        /** The search types the station search is opened with and hands back. */
        const val SEARCH_TYPE_ORIGIN = "origin"
        const val SEARCH_TYPE_DESTINATION = "destination"
        const val SEARCH_TYPE_VIA = "via"
        const val SEARCH_TYPE_AVOID = "avoid"
        /**
         * onLocationSelected treats any search type outside this set as the caller's own field.
         */
        private val SEARCH_TYPES = setOf(SEARCH_TYPE_ORIGIN, SEARCH_TYPE_DESTINATION, SEARCH_TYPE_VIA, SEARCH_TYPE_AVOID)

        /**
         * Sent as the time types in JourneyParams and read back by setSearchParams.
         */
        const val TIME_TYPE_DEPART_AFTER = "DEPART_AFTER"
        const val TIME_TYPE_ARRIVE_BEFORE = "ARRIVE_BEFORE"

        /** At most this many passengers in one search. */
        const val MAX_PASSENGERS = 9

        /** The railcard code a season search carries for the Jobcentre Plus travel discount card. */
        const val JCP_CARD_CODE = "JCP"

        private const val DEFAULT_RETURN_GAP_HOURS = 4
        /**
         * setSearchParams parses with the same pattern that requestTime formats with, so the two
         * must stay matched.
         */
        private const val REQUEST_TIME = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Strings in this pattern compare in date order, which the closure check in
         * showUnconfirmedTimetableNotice relies on.
         */
        private const val DAY_KEY = "yyyy-MM-dd"
        private const val DISPLAY_DATE = "EEE d MMM yyyy"
        private const val DISPLAY_DATE_TIME = "EEE d MMM, HH:mm"

        /** The next quarter hour from now. */
        fun defaultOutwardTime(): Calendar = TimeUtils.now().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Always moves forward, even from an exact quarter: 10:07 becomes 10:15, and 10:15
            // becomes 10:30 because 15 - 0 adds 15.
            val minute = get(Calendar.MINUTE)
            add(Calendar.MINUTE, 15 - minute % 15)
        }

        /**
         * Works on a clone, so Calendars such as outwardTime stay unchanged.
         */
        private fun startOfDay(date: Calendar): Calendar = (date.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        private fun startOfMinute(date: Calendar): Calendar = (date.clone() as Calendar).apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}
