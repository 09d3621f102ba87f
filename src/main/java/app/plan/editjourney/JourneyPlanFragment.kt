/*
 * Edits a JourneySettingsState (adults, children, railcard count and the own-trains flag) for a
 * StationList and shows it through a plain XML layout. Each change mutates the state object in
 * place, sends it with the stations and settingState to the parent controller, then renders the
 * views again. The railcard count arrives as a RailcardFragment result on the parent fragment
 * manager. Find tickets turns the state into a single, depart-after JourneyParams, fetches from
 * the ticket backend and passes the answer to the parent controller.
 */
package app.plan.editjourney

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.wordline.parent.ParentControllerAccessor
import com.firsthulltrains.R
import com.selridex.app.App
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import journeysettings.JourneySettingsState
import passengers.RailcardFragment
import stationpicker.StationList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The journey settings for the chosen stations: who travels, how many railcards they hold and
 * whether only the operator's own trains count. Find tickets searches for the journey and asks
 * the parent to show the tickets it found. Every change is handed to the parent, which keeps the state.
 */
class JourneyPlanFragment : Fragment() {

    /**
     * Changed in place, and the same object is handed to the parent on every change.
     */
    private lateinit var state: JourneySettingsState
    private lateinit var stations: StationList
    /**
     * This fragment never reads the value; it only restores it, saves it and passes it back to the
     * parent.
     */
    private var settingState = false
    /**
     * Only the latest search is kept, so it can be disposed of before a new one starts or when the
     * fragment is destroyed.
     */
    private var search: Disposable? = null

    /**
     * Looked up on every access rather than cached.
     */
    private val parentController
        get() = ParentControllerAccessor(this).parentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first, so edits made since creation survive recreation. The first
        // creation needs arguments, which create supplies.
        val source = savedInstanceState ?: requireArguments()
        state = source.getParcelable(ARG_STATE) ?: JourneySettingsState.createDefault()
        stations = source.getParcelable(ARG_STATIONS) ?: StationList()
        settingState = source.getBoolean(ARG_SETTING_STATE)
        // Registered with this fragment as lifecycle owner, so a result is delivered once the
        // fragment is started. A result that arrives without a view is still sent to the parent,
        // and render simply returns.
        parentFragmentManager.setFragmentResultListener(RailcardFragment.RESULT_KEY, this) { _, result ->
            state.railcards = result.getInt(RailcardFragment.RESULT_COUNT)
            changed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_journey_plan, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The buttons propose new counts and setPassengers decides. From 1 adult and 0 children,
        // adult minus proposes (0, 0), which is ignored.
        view.requireViewById<View>(R.id.journey_plan_adults_minus).setOnClickListener { setPassengers(state.adults - 1, state.children) }
        view.requireViewById<View>(R.id.journey_plan_adults_plus).setOnClickListener { setPassengers(state.adults + 1, state.children) }
        view.requireViewById<View>(R.id.journey_plan_children_minus).setOnClickListener { setPassengers(state.adults, state.children - 1) }
        view.requireViewById<View>(R.id.journey_plan_children_plus).setOnClickListener { setPassengers(state.adults, state.children + 1) }
        view.requireViewById<View>(R.id.journey_plan_railcards).setOnClickListener {
            // The parent is given the current count and the passenger total, which caps the count.
            parentController.showPassengerCount(state.railcards, state.passengers)
        }
        // The equality check stops render's own isChecked assignment from reporting a change that
        // already happened.
        view.requireViewById<CheckBox>(R.id.journey_plan_toc_only).setOnCheckedChangeListener { _, checked ->
            if (checked != state.isFlagEnabled) {
                state.isFlagEnabled = checked
                changed()
            }
        }
        view.requireViewById<View>(R.id.journey_plan_find_tickets).setOnClickListener { findTickets() }
        // Fills in the views once the listeners are set.
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the argument keys, so onCreate reads either source the same way.
        outState.putParcelable(ARG_STATE, state)
        outState.putParcelable(ARG_STATIONS, stations)
        outState.putBoolean(ARG_SETTING_STATE, settingState)
    }

    /** At least one passenger, at most MAX_PASSENGERS; railcards never outnumber passengers. */
    private fun setPassengers(adults: Int, children: Int) {
        // A move out of range is ignored rather than clamped, so the counts never go negative or
        // past JourneySettingsState.MAX_PASSENGERS.
        if (adults < 0 || children < 0 || adults + children < 1 || adults + children > JourneySettingsState.MAX_PASSENGERS) return
        state.adults = adults
        state.children = children
        // Railcards are cut to the new total: 3 railcards with 3 passengers dropping to 2 leaves
        // 2.
        state.railcards = minOf(state.railcards, state.passengers)
        changed()
    }

    private fun changed() {
        // The parent hears of the change first; then the views are updated.
        parentController.setJourneyState(state, stations, settingState)
        render()
    }

    private fun render() {
        // Without a view, before onViewCreated or after it is destroyed, there is nothing to draw.
        val view = view ?: return
        // A missing station shows as an empty name rather than failing.
        view.requireViewById<TextView>(R.id.journey_plan_route).text =
            getString(R.string.journey_plan_route, stations.from?.name ?: "", stations.to?.name ?: "")
        // The date and time follow the device's locale and 12- or 24-hour setting.
        view.requireViewById<TextView>(R.id.journey_plan_time).text = getString(
            R.string.journey_plan_leaving,
            DateFormat.getMediumDateFormat(requireContext()).format(Date(state.outwardTimeMillis)) + " " +
                DateFormat.getTimeFormat(requireContext()).format(Date(state.outwardTimeMillis))
        )
        view.requireViewById<TextView>(R.id.journey_plan_adults).text = getString(R.string.journey_plan_adults, state.adults)
        view.requireViewById<TextView>(R.id.journey_plan_children).text = getString(R.string.journey_plan_children, state.children)
        view.requireViewById<TextView>(R.id.journey_plan_railcards).text = getString(R.string.journey_plan_railcards, state.railcards)
        view.requireViewById<CheckBox>(R.id.journey_plan_toc_only).isChecked = state.isFlagEnabled
        // The button is enabled only for complete stations; findTickets checks both ends again
        // anyway.
        view.requireViewById<View>(R.id.journey_plan_find_tickets).isEnabled = stations.isComplete
    }

    private fun findTickets() {
        // Returns quietly if either end is missing.
        val from = stations.from ?: return
        val to = stations.to ?: return
        // Always a single, depart-after search with no return, promo, cards or passenger groups.
        // The railcard count is not part of these params.
        val params = JourneyParams(
            journeyType = JOURNEY_TYPE_SINGLE,
            originNlc = from.code,
            originName = from.name,
            destinationNlc = to.code,
            destinationName = to.name,
            outwardTime = SimpleDateFormat(TIME_FORMAT, Locale.UK).format(Date(state.outwardTimeMillis)),
            outwardTimeType = TIME_TYPE_DEPART_AFTER,
            returnTime = null,
            returnTimeType = null,
            adults = state.adults,
            children = state.children,
            braroza = null,
            promoCode = null,
            garvoriaPassengerGroups = null,
            seasonTypes = null,
            smartcards = emptyList(),
            tocOnlyFilter = state.isFlagEnabled
        )
        // The tickets screen opens with what the search found; the choice the user makes on it
        // is accepted as made.
        search?.dispose()
        // Runs on the io scheduler and answers on the main thread. Success hands the params and
        // the answer to the parent; failure shows the error's message in a long toast.
        search = App.getInstance().appComponent.ticketBackendApi().fetchSelvoDor(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                parentController.showSelvoDor(params, result) { listener, _ -> listener.onConfirm() }
            }, { error -> Toast.makeText(context, error.message, Toast.LENGTH_LONG).show() })
    }

    override fun onDestroy() {
        // Disposing of the search stops a late answer from reaching the parent after the fragment
        // is gone.
        search?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Upper case, unlike TripType's "single"; EditJourneyFragment.stateFrom still reads it as
         * SINGLE because any unmatched type becomes SINGLE.
         */
        const val JOURNEY_TYPE_SINGLE = "SINGLE"
        const val TIME_TYPE_DEPART_AFTER = "DEPART_AFTER"
        /**
         * The same pattern as EditJourneyFragment.REQUEST_TIME, written in the device's time zone.
         */
        const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * These keys serve both the arguments and the saved state.
         */
        private const val ARG_STATE = "journey_settings_state"
        private const val ARG_STATIONS = "stations"
        private const val ARG_SETTING_STATE = "setting_state"

        /**
         * The only way to supply the arguments that onCreate requires on first creation.
         */
        fun create(journeySettingsState: JourneySettingsState, stations: StationList, settingState: Boolean) =
            JourneyPlanFragment().apply {
                arguments = bundleOf(
                    ARG_STATE to journeySettingsState,
                    ARG_STATIONS to stations,
                    ARG_SETTING_STATE to settingState
                )
            }
    }
}
