/*
 * Lets the user rework a journey that was searched before and hands the reworked journey back to
 * the parent fragment manager. The starting JourneyParams come from saved state, else the App's
 * data holder, else defaultParams. stateFrom turns them into an EditJourneyState kept in the
 * Compose-observed uiState, and paramsFrom turns that state back into params on confirm and on
 * save. Every action replaces uiState as a whole, mostly through update, so the screen recomposes.
 * The untouched original is kept so that paramsFrom can copy the fields this screen never edits,
 * such as stations and via or avoid codes, into the result unchanged.
 */
package app.plan.editjourney

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import flavour.FlavourProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Hosts [editJourneyScreen] for the journey last searched (App's dataHolder.journeyParams):
 * ticket type, dates, passengers, railcards, promo code and the our-trains-only filter are edited
 * here, and confirming hands the edited [JourneyParams] to the parent fragment manager under
 * [REQUEST_KEY] ([RESULT_PARAMS]) and closes the screen. Back closes it without a result.
 */
class EditJourneyFragment : Fragment() {

    /**
     * Passed to the screen, and asked once in stateFrom whether promotions are hidden; that one
     * answer sets both isPromoAvailable and isDiscountAvailable.
     */
    private val flavourProvider = FlavourProvider()
    /**
     * Set once in onCreate before anything reads it. It is saved under STATE_ORIGINAL so that a
     * recreated screen copies the same stations and flags into its result.
     */
    private lateinit var original: JourneyParams
    /**
     * Held in Compose state so that each replacement recomposes the screen. It is null only until
     * onCreate assigns it; update does nothing while it is null, and state() throws.
     */
    private var uiState by mutableStateOf<EditJourneyUiState?>(null)
    /**
     * Kept so that onDestroy can dispose of the request and a late answer cannot update a
     * destroyed fragment.
     */
    private var namesRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first, so a recreated screen keeps the original it started from
        // instead of reading the data holder again.
        original = savedInstanceState?.getParcelable(STATE_ORIGINAL)
            ?: App.getInstance().dataHolder?.journeyParams
            ?: defaultParams()
        // On first creation nothing has been edited yet, so the edited params start as the
        // original itself.
        val edited = savedInstanceState?.getParcelable<JourneyParams>(STATE_EDITED) ?: original
        // The cards saved in full; this is null on first creation, which is what starts
        // loadGarvoriaNames below.
        val braroza = savedInstanceState?.getParcelableArrayList<Garvoria>(STATE_BRAROZA)
        // stationsSelected is worked out once here, because nothing on this screen changes the
        // stations.
        uiState = EditJourneyUiState(
            state = stateFrom(edited, braroza),
            promoLocked = savedInstanceState?.getBoolean(STATE_PROMO_LOCKED) ?: false,
            stationsSelected = edited.originNlc != null && edited.destinationNlc != null
        )
        // Only cards rebuilt from codes need their names fetched; restored cards already carry
        // them.
        if (braroza == null) loadGarvoriaNames()
    }

    /**
     * The whole UI is one ComposeView; there is no XML layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Giving the view an id lets the view hierarchy save and restore the composition's
            // saveable state when the fragment is recreated.
            id = R.id.h6_edit_journey_compose
            // The composition is disposed with the fragment's view lifecycle, so the view can be
            // rebuilt while the fragment itself lives on, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reading uiState inside setContent subscribes the composition to it; nothing is
                // drawn while it is null.
                uiState?.let { editJourneyScreen(state = it, actions = actions, flavourProvider = flavourProvider) }
            }
        }

    /**
     * The screen is rebuilt through stateFrom on restore, so only what paramsFrom writes survives
     * recreation. For a season ticket that means one passenger, whatever the adult and child
     * counts were.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // There is nothing to save before onCreate has built the state.
        val ui = uiState ?: return
        outState.putParcelable(STATE_ORIGINAL, original)
        outState.putParcelable(STATE_EDITED, paramsFrom(ui.state))
        // The cards are saved whole because the params hold only their codes. This list keeps
        // names and counts, so no backend request is needed after a restore.
        outState.putParcelableArrayList(STATE_BRAROZA, ArrayList(ui.state.braroza))
        outState.putBoolean(STATE_PROMO_LOCKED, ui.promoLocked)
    }

    override fun onDestroy() {
        // The request is disposed of before super, so its subscriber can no longer call update.
        namesRequest?.dispose()
        super.onDestroy()
    }

    /** The journey as it stands, for the caller: what [confirm] hands back. */
    fun currentParams(): JourneyParams? = uiState?.let { paramsFrom(it.state) }

    /**
     * Built at construction, before onCreate. Each lambda reads state() or update when it is
     * called, so it always sees the current uiState. onConfirm and onButtonClick both go to
     * confirm.
     */
    private val actions = EditJourneyActions(
        onConfirm = { confirm() },
        onButtonClick = { confirm() },
        onTicketTypeSelect = { type -> update { selectType(it, type) } },
        onOutwardClick = { pickDateTime(state().outwardDate) { date -> update { it.copy(outwardDate = date) } } },
        onOutwardDateClick = { pickDate(state().outwardDate) { date -> update { it.copy(outwardDate = date) } } },
        onReturnClick = {
            val state = state()
            pickDateTime(state.returnDate ?: defaultReturn(state.outwardDate)) { date -> update { it.copy(returnDate = date) } }
        },
        onReturnOpenToggle = { open -> update { it.copy(isReturnOpen = open) } },
        onAdultCountChange = { count -> update { it.copy(adultCount = passengers(count, it.childCount)) } },
        onChildCountChange = { count -> update { it.copy(childCount = passengers(count, it.adultCount)) } },
        onPassengerTypeSelect = { type -> update { it.copy(passengerType = type) } },
        onAddGarvoria = {
            val state = state()
            @Suppress("DEPRECATION")
            BrarozaActivity.startForResult(this, REQUEST_GARVORIA, state.adultCount, state.childCount)
        },
        onRemoveGarvoria = { card ->
            update { state ->
                val index = state.braroza.indexOf(card)
                // indexOf matches by equality and only that one index is dropped, so a card added
                // twice loses one copy per removal: [A, B, A] becomes [B, A].
                if (index < 0) state else state.copy(braroza = state.braroza.filterIndexed { i, _ -> i != index })
            }
        },
        onSeasonGarvoriaToggle = { checked ->
            update { it.copy(seasonGarvoria = (it.seasonGarvoria ?: SeasonGarvoria(false)).copy(selected = checked)) }
        },
        onFlexiGarvoriaToggle = { checked -> update { it.copy(flexiGarvoria = FlexiGarvoria(checked)) } },
        onExpiryDateClick = {
            val state = state()
            val current = state.seasonGarvoria?.expiryDate ?: state.outwardDate
            pickDate(current) { date ->
                update { it.copy(seasonGarvoria = (it.seasonGarvoria ?: SeasonGarvoria(true)).copy(expiryDate = date)) }
            }
        },
        onAddPromo = { uiState = uiState?.let { it.copy(state = it.state.copy(promoCode = ""), promoLocked = true) } },
        onRemovePromo = { uiState = uiState?.let { it.copy(state = it.state.copy(promoCode = null), promoLocked = false) } },
        onDiscountToggle = { entering ->
            uiState = uiState?.let { ui ->
                val code = ui.state.promoCode?.trim()
                // Entering only locks the field and leaves the code alone. Finishing trims it: "
                // SAVE " becomes "SAVE", and "   " becomes "" and then null.
                if (entering) {
                    ui.copy(promoLocked = true)
                } else {
                    // Finishing an empty entry takes the code away again.
                    ui.copy(state = ui.state.copy(promoCode = code?.ifEmpty { null }), promoLocked = false)
                }
            }
        },
        onPromoTextChange = { text -> update { it.copy(promoCode = text.uppercase(Locale.UK)) } },
        onTocOnlyFilter = { only -> update { it.copy(trainsOnlyFilter = only) } },
    )

    /**
     * This deprecated callback is the other half of BrarozaActivity.startForResult, matched by
     * REQUEST_GARVORIA.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes change nothing.
        if (requestCode != REQUEST_GARVORIA || resultCode != Activity.RESULT_OK) return
        // An OK result that carries no card is ignored as well.
        val card = data?.getParcelableExtra<Garvoria>(BrarozaActivity.EXTRA_GARVORIA) ?: return
        // The card is appended with no duplicate check. For non-season tickets, isValid rejects
        // more cards than passengers.
        update { it.copy(braroza = it.braroza + card) }
    }

    /**
     * The precondition is that onCreate has run. Every caller is an action or loadGarvoriaNames,
     * which runs after uiState is set.
     */
    private fun state(): EditJourneyState = uiState!!.state

    private fun update(change: (EditJourneyState) -> EditJourneyState) {
        // Only state is replaced; promoLocked and stationsSelected carry over. Nothing happens
        // while uiState is null.
        uiState = uiState?.let { it.copy(state = change(it.state)) }
    }

    /** Keeps the party between none and the most the search takes. */
    private fun passengers(count: Int, others: Int): Int =
        count.coerceIn(0, (EditJourneyState.MAX_PASSENGERS - others).coerceAtLeast(0))

    /**
     * Switching to RETURN fills in a return time if there is none: outward 09:00 gives 13:00.
     * Switching away keeps returnDate, so switching back restores it, and paramsFrom ignores it
     * for other types.
     */
    private fun selectType(state: EditJourneyState, type: TripType): EditJourneyState {
        val returnDate = if (type == TripType.RETURN) state.returnDate ?: defaultReturn(state.outwardDate) else state.returnDate
        return state.copy(tripType = type, returnDate = returnDate)
    }

    /** Hands the edited journey to the caller and closes. */
    private fun confirm() {
        // Without a state there is nothing to hand back.
        val ui = uiState ?: return
        // Invalid journeys are ignored here: no result is set and the screen stays open.
        if (!ui.state.isValid) return
        // Only a listener registered on the parent fragment manager under REQUEST_KEY receives
        // this bundle.
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT_PARAMS to paramsFrom(ui.state)))
        // The result is set before closing, so the listener gets it even though this fragment goes
        // away.
        close()
    }

    /**
     * Closes without a result, either by popping the parent manager's top back-stack entry or,
     * when there is none, by removing only this fragment.
     */
    private fun close() {
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            // commit is asynchronous, so the fragment is removed after this call returns.
            manager.beginTransaction().remove(this).commit()
        }
    }

    /**
     * The calendar starts at current, and set(year, month, day) keeps its time of day. So 14 Mar
     * 09:30 with 20 Mar picked gives 20 Mar 09:30. The months are zero-based both ways.
     */
    private fun pickDate(current: Date, onPicked: (Date) -> Unit) {
        val calendar = Calendar.getInstance().apply { time = current }
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            onPicked(calendar.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The time dialog opens only after a day is picked and starts at that day's time, in 24-hour
     * form. Cancelling the time dialog drops the chosen day as well.
     */
    private fun pickDateTime(current: Date, onPicked: (Date) -> Unit) {
        pickDate(current) { day ->
            val calendar = Calendar.getInstance().apply { time = day }
            TimePickerDialog(requireContext(), { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                // Seconds and milliseconds are zeroed so the formatted request time ends in :00.
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                onPicked(calendar.time)
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }
    }

    /** Puts the railcards' names (and limits) from the backend on the cards known only by code. */
    private fun loadGarvoriaNames() {
        // Without cards there is nothing to name, so no request starts and namesRequest stays
        // null.
        if (state().braroza.isEmpty()) return
        // The backend is queried on the io scheduler and answered on the main thread, where update
        // is allowed.
        namesRequest = App.getInstance().getAppComponent().ticketBackendApi().getBraroza()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (!result.isSuccessful) return@subscribe
                // Lookup is by code; if the backend repeats a code, associateBy keeps the last
                // entry.
                val known = result.data.associateBy { it.code }
                // Each backend entry replaces its placeholder but keeps the local card's adults,
                // children and number. Codes the backend does not return stay as they are.
                update { state ->
                    state.copy(braroza = state.braroza.map { card ->
                        known[card.code]?.copy(adults = card.adults, children = card.children, number = card.number) ?: card
                    })
                }
            }, { /* The codes stay shown as they are. */ })
    }

    /**
     * Uses getString, so it needs an attached fragment; stateFrom calls it from onCreate.
     */
    private fun labels() = JourneyLabels(
        departAfter = getString(R.string.h6_journey_depart_after),
        arriveBefore = getString(R.string.h6_journey_arrive_before),
        startsOn = getString(R.string.h6_journey_starts),
        noReturn = getString(R.string.h6_journey_no_return)
    )

    /** The screen's state for [params]; [braroza] are the railcards when already known in full. */
    private fun stateFrom(params: JourneyParams, braroza: List<Garvoria>?): EditJourneyState {
        // Both season types send "season". They are told apart by seasonTypes: only a flexi flag
        // with no weekly, monthly or annual flag means FLEXI, and anything else is SEASON.
        val season = params.journeyType == TripType.SEASON.paramName
        val seasonTypes = params.seasonTypes
        val flexi = season && seasonTypes != null && seasonTypes.isFlexi &&
                !seasonTypes.isWeekly && !seasonTypes.isMonthly && !seasonTypes.isAnnual
        val type = when {
            flexi -> TripType.FLEXI
            season -> TripType.SEASON
            // An open return maps to RETURN with isReturnOpen set. Any other value, including an
            // upper-case "SINGLE", becomes SINGLE.
            params.journeyType == TripType.RETURN.paramName || params.journeyType == OPEN_RETURN -> TripType.RETURN
            else -> TripType.SINGLE
        }
        // A missing or unparseable outward time falls back to the next whole hour.
        val outward = parse(params.outwardTime) ?: defaultOutward()
        // The codes are split, trimmed and cleared of blanks: " A, ,JCP" becomes ["A", "JCP"].
        val codes = params.braroza?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val groups = params.garvoriaPassengerGroups.orEmpty()
        // Cards restored in full win over codes. Otherwise JCP is left out here and becomes
        // flexiGarvoria, and each other code becomes a placeholder card named by its code,
        // carrying the adult and child counts of the first group with that code (0 if none).
        val cards = braroza ?: codes.filter { it != JCP_CARD_CODE }.map { code ->
            val group = groups.firstOrNull { it.garvoriaCode == code }
            Garvoria(code, code, 0, EditJourneyState.MAX_PASSENGERS, 0, EditJourneyState.MAX_PASSENGERS, false, null,
                group?.numberOfAdults ?: 0, group?.numberOfChildren ?: 0, null)
        }
        // A flavour that hides promotions also hides the discount entry.
        val promoAvailable = !flavourProvider.hidesPromotions()
        // A null time type counts as depart-after. The return date is kept only for RETURN types.
        // CHILD is chosen only for a season with children and no adults. Passengers are locked
        // while an outward or return journey is being changed.
        return EditJourneyState(
            tripType = type,
            outwardDate = outward,
            outwardLeaveAfter = params.outwardTimeType != TIME_TYPE_ARRIVE_BEFORE,
            returnDate = if (type == TripType.RETURN) parse(params.returnTime) ?: defaultReturn(outward) else null,
            returnLeaveAfter = params.returnTimeType != TIME_TYPE_ARRIVE_BEFORE,
            isReturnOpen = params.journeyType == OPEN_RETURN,
            adultCount = params.adults,
            childCount = params.children,
            isPassengersLocked = params.isChangeOutwardJourneySelected || params.isChangeReturnJourneySelected,
            passengerType = if (season && params.adults == 0 && params.children > 0) PassengerType.CHILD else PassengerType.ADULT,
            braroza = cards,
            // A season search carries the 16-17 Saver's expiry as its end date.
            seasonGarvoria = SeasonGarvoria(type == TripType.SEASON && params.returnTime != null,
                if (type == TripType.SEASON) parse(params.returnTime) else null),
            flexiGarvoria = FlexiGarvoria(codes.contains(JCP_CARD_CODE)),
            promoCode = params.promoCode?.ifEmpty { null },
            isPromoAvailable = promoAvailable,
            isDiscountAvailable = promoAvailable,
            trainsOnlyFilter = params.tocOnlyFilter,
            labels = labels()
        )
    }

    /** The search request for [state], keeping the stations and everything else of the original. */
    private fun paramsFrom(state: EditJourneyState): JourneyParams {
        // Season tickets send at most JCP, and only for a flexi ticket with the card held. Other
        // tickets send their card codes, skipping any null code.
        val type = state.tripType
        val season = type.isSeason
        val isReturn = type == TripType.RETURN
        val saver = type == TripType.SEASON && state.seasonGarvoria?.isSelected() == true
        val codes = if (season) {
            if (type == TripType.FLEXI && state.flexiGarvoria?.isSelected() == true) listOf(JCP_CARD_CODE) else emptyList()
        } else {
            state.braroza.mapNotNull { it.code }
        }
        // A season ticket is always for exactly one passenger: CHILD sends 0 adults and 1 child,
        // ADULT sends 1 adult and 0 children.
        val child = season && state.passengerType == PassengerType.CHILD
        return JourneyParams(
            journeyType = when {
                // Only a return ticket can become open. FLEXI's paramName is "season", the same as
                // SEASON's.
                isReturn && state.isReturnOpen -> OPEN_RETURN
                else -> type.paramName
            },
            originNlc = original.originNlc,
            originName = original.originName,
            destinationNlc = original.destinationNlc,
            destinationName = original.destinationName,
            outwardTime = format(if (season) EditJourneyState.startOfDay(state.outwardDate) else state.outwardDate),
            outwardTimeType = if (state.outwardLeaveAfter || season) TIME_TYPE_DEPART_AFTER else TIME_TYPE_ARRIVE_BEFORE,
            returnTime = when {
                // A fixed return sends its return time. An open return sends none.
                isReturn && !state.isReturnOpen -> state.returnDate?.let { format(it) }
                // A season ticket with the saver held sends the expiry date in the return-time
                // slot, which stateFrom reads back the same way.
                saver -> state.seasonGarvoria?.expiryDate?.let { format(it) }
                else -> null
            },
            returnTimeType = if (isReturn && !state.isReturnOpen) {
                // The return time type is set only for a fixed return; it is null otherwise, as
                // returnTime is.
                if (state.returnLeaveAfter) TIME_TYPE_DEPART_AFTER else TIME_TYPE_ARRIVE_BEFORE
            } else null,
            adults = if (season) (if (child) 0 else 1) else state.adultCount,
            children = if (season) (if (child) 1 else 0) else state.childCount,
            braroza = codes.joinToString(",").ifEmpty { null },
            promoCode = if (season) null else state.promoCode?.trim()?.ifEmpty { null },
            garvoriaPassengerGroups = if (season) null else passengerGroups(state),
            seasonTypes = when (type) {
                // FLEXI sends only the flexi flag, which is exactly what stateFrom needs to read
                // it back as FLEXI.
                TripType.FLEXI -> SeasonTypes(isWeekly = false, isMonthly = false, isAnnual = false, isFlexi = true)
                // SEASON keeps the original's durations if at least one was chosen (weekly only
                // stays weekly only); otherwise it asks for all three.
                TripType.SEASON -> original.seasonTypes?.takeIf { it.isWeekly || it.isMonthly || it.isAnnual }
                    ?: SeasonTypes(isWeekly = true, isMonthly = true, isAnnual = true, isFlexi = false)
                else -> null
            },
            smartcards = original.smartcards,
            avoidNlc = original.avoidNlc,
            viaNlc = original.viaNlc,
            tocOnlyFilter = state.trainsOnlyFilter,
            originalOutwardFareClass = original.originalOutwardFareClass,
            originalReturnFareClass = original.originalReturnFareClass,
            isChangeOutwardJourneySelected = original.isChangeOutwardJourneySelected,
            isChangeReturnJourneySelected = original.isChangeReturnJourneySelected,
            isReturnOfReturnOfTwoSingles = original.isReturnOfReturnOfTwoSingles
        )
    }

    /**
     * One group per railcard with the passengers it covers (at least one while any are left), and
     * a group without a railcard for the rest.
     */
    private fun passengerGroups(state: EditJourneyState): Array<GarvoriaPassengerGroups> {
        // Example: 2 adults and 1 child with cards A (1 adult) and B (no counts). A takes 1 adult.
        // B takes 0+0, so it is given the one adult left. The child goes to the group without a
        // card, so there are three groups.
        var adultsLeft = state.adultCount
        var childrenLeft = state.childCount
        val groups = ArrayList<GarvoriaPassengerGroups>()
        for (card in state.braroza) {
            var cardAdults = card.adults.coerceAtMost(adultsLeft)
            var cardChildren = card.children.coerceAtMost(childrenLeft)
            if (cardAdults + cardChildren == 0) {
                // Adults are tried before children. Once no passengers are left, a card's group
                // has no passengers at all.
                if (adultsLeft > 0) cardAdults = 1 else if (childrenLeft > 0) cardChildren = 1
            }
            adultsLeft -= cardAdults
            childrenLeft -= cardChildren
            groups.add(GarvoriaPassengerGroups(card.code, cardAdults, cardChildren, 1))
        }
        // The group without a card is added only when someone is left over.
        if (adultsLeft > 0 || childrenLeft > 0) {
            groups.add(GarvoriaPassengerGroups(null, adultsLeft, childrenLeft, 0))
        }
        return groups.toTypedArray()
    }

    /**
     * There are no stations here, so stationsSelected starts false.
     */
    private fun defaultParams() = JourneyParams(
        journeyType = TripType.SINGLE.paramName,
        originNlc = null, originName = null, destinationNlc = null, destinationName = null,
        outwardTime = format(defaultOutward()), outwardTimeType = TIME_TYPE_DEPART_AFTER,
        returnTime = null, returnTimeType = null,
        adults = 1, children = 0, braroza = null, promoCode = null,
        garvoriaPassengerGroups = null, seasonTypes = null, smartcards = emptyList()
    )

    /** The next whole hour. */
    private fun defaultOutward(): Date = Calendar.getInstance().apply {
        // One hour is added before the minutes are cleared, so 09:40 and 09:00 both give 10:00,
        // and 23:30 gives 00:00 the next day.
        add(Calendar.HOUR_OF_DAY, 1)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * A return four hours after the outward: 22:00 gives 02:00 the next day.
     */
    private fun defaultReturn(outward: Date): Date =
        Calendar.getInstance().apply { time = outward; add(Calendar.HOUR_OF_DAY, DEFAULT_RETURN_GAP_HOURS) }.time

    /**
     * The text is written in the device's time zone and carries no zone of its own.
     */
    private fun format(date: Date): String = SimpleDateFormat(REQUEST_TIME, Locale.UK).format(date)

    /**
     * A null, empty or unreadable time gives null, and callers fall back to their defaults.
     */
    private fun parse(time: String?): Date? {
        if (time.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(REQUEST_TIME, Locale.UK).parse(time)
        } catch (e: ParseException) {
            null
        }
    }

    companion object {
        /** The fragment-result key under which the edited journey comes back. */
        const val REQUEST_KEY = "edit_journey"
        /** The result's [JourneyParams]. */
        const val RESULT_PARAMS = "journey_params"

        /**
         * Matched in onActivityResult to tell the card pick apart from other results.
         */
        private const val REQUEST_GARVORIA = 20
        /**
         * Read by stateFrom and written by paramsFrom, so an open return round-trips.
         */
        private const val OPEN_RETURN = "openReturn"
        private const val JCP_CARD_CODE = "JCP"
        /**
         * Only ARRIVE_BEFORE is checked when reading; any other value, or none, counts as
         * depart-after.
         */
        private const val TIME_TYPE_DEPART_AFTER = "DEPART_AFTER"
        private const val TIME_TYPE_ARRIVE_BEFORE = "ARRIVE_BEFORE"
        /**
         * This is the same pattern as JourneyPlanFragment.TIME_FORMAT.
         */
        private const val REQUEST_TIME = "yyyy-MM-dd'T'HH:mm:ss"
        private const val DEFAULT_RETURN_GAP_HOURS = 4
        /**
         * Saved-state keys; together they rebuild uiState in onCreate.
         */
        private const val STATE_ORIGINAL = "edit_journey_original"
        private const val STATE_EDITED = "edit_journey_edited"
        private const val STATE_BRAROZA = "edit_journey_braroza"
        private const val STATE_PROMO_LOCKED = "edit_journey_promo_locked"

        /**
         * Takes no arguments; the journey comes from the App's data holder in onCreate.
         */
        @JvmStatic
        fun newInstance(): EditJourneyFragment = EditJourneyFragment()
    }
}
