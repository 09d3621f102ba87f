/*
 * Arguments carry the input mode, the focused input, the starting stations and the skip-saved
 * flag, and saved state carries the stations and focus. Every change of focus, text or choice runs
 * filter. Filter shows the matching saved stations at once, then merges in a backend search that
 * runs on the io scheduler and is observed on the main thread. Show redraws the list from matches,
 * and each choice is saved to shared preferences, most recent first.
 */
package stationpicker

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import stationinput.FocusOn
import stationinput.InputMode
import ui.WLPlanJourneyParentController

/**
 * Picks the journey's From and To stations. The input in focus filters the list of stations the
 * user has chosen before (left out when ignoreSavedStations), followed by the backend's stations
 * for its text (as SearchStationsActivity searches them); picking one fills that input and
 * moves to the other. Done hands the stations back under RESULT_KEY and closes the picker.
 * In InputMode.SINGLE only the input in focus is offered.
 */
class StationPickerFragment : Fragment() {

    /**
     * The picks so far, changed in place by choose and handed whole to saved state and the result.
     */
    private lateinit var stations: StationList
    private lateinit var focusOn: FocusOn
    /**
     * The listed stations in row order; a list click indexes into it by position.
     */
    private var matches: List<StationList.Station> = emptyList()
    /**
     * The running backend search, disposed before each new search and when the view is destroyed.
     */
    private var request: Disposable? = null

    private val parentController: WLPlanJourneyParentController?
        get() = parentFragment as? WLPlanJourneyParentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Saved state wins over the arguments, so picks survive re-creation; with neither, both
        // ends start null.
        stations = savedInstanceState?.getParcelable(STATE_STATIONS) ?: args.getParcelable(ARG_STATIONS) ?: StationList()
        // Focus defaults to FROM; valueOf throws on a name that is not a FocusOn.
        focusOn = FocusOn.valueOf(savedInstanceState?.getString(STATE_FOCUS) ?: args.getString(ARG_FOCUS_ON, FocusOn.FROM.name))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_station_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val from = view.requireViewById<EditText>(R.id.station_picker_from)
        val to = view.requireViewById<EditText>(R.id.station_picker_to)
        // In SINGLE mode the input not in focus is hidden: with focus on TO, only the To input
        // shows.
        val single = InputMode.valueOf(requireArguments().getString(ARG_INPUT_MODE, InputMode.JOURNEY.name)) == InputMode.SINGLE
        from.visibility = if (single && focusOn != FocusOn.FROM) View.GONE else View.VISIBLE
        to.visibility = if (single && focusOn != FocusOn.TO) View.GONE else View.VISIBLE
        // The texts are set before the watchers are added, so filling them starts no search.
        from.setText(stations.from?.name)
        to.setText(stations.to?.name)
        from.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) { focusOn = FocusOn.FROM; filter() } }
        to.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) { focusOn = FocusOn.TO; filter() } }
        from.addTextChangedListener(FilterWatcher(FocusOn.FROM))
        to.addTextChangedListener(FilterWatcher(FocusOn.TO))
        (if (focusOn == FocusOn.FROM) from else to).requestFocus()

        // The position matches a row of matches because show builds the adapter from that list in
        // the same order.
        view.requireViewById<ListView>(R.id.station_picker_list).setOnItemClickListener { _, _, position, _ ->
            choose(matches[position])
        }
        view.requireViewById<Button>(R.id.station_picker_done).setOnClickListener { done() }
        filter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_STATIONS, stations)
        outState.putString(STATE_FOCUS, focusOn.name)
    }

    private inner class FilterWatcher(private val input: FocusOn) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Only the focused input refilters, because filter reads only that input's text.
            if (focusOn == input) filter()
        }
    }

    private fun currentInput(): EditText =
        requireView().requireViewById(if (focusOn == FocusOn.FROM) R.id.station_picker_from else R.id.station_picker_to)

    /**
     * Lists the saved stations whose names contain the text of the input in focus, then, once the
     * backend answers the search for that text, its other stations, dropping any earlier search.
     */
    private fun filter() {
        view ?: return
        val query = currentInput().text.toString().trim()
        val saved = if (requireArguments().getBoolean(ARG_IGNORE_SAVED)) emptyList() else loadSavedStations(requireContext())
        // An empty query keeps every saved station; otherwise names match case-insensitively
        // anywhere, so "hul" matches "Hull".
        val savedMatches = saved.filter { query.isEmpty() || it.name.contains(query, ignoreCase = true) }
        // Drops the earlier search so that an answer for older text cannot replace this list.
        request?.dispose()
        val searching = query.length >= SearchStationsActivity.MIN_QUERY_LENGTH
        // While a search is pending, the empty note stays hidden even when no saved station
        // matches.
        show(savedMatches, searching)
        if (!searching) return
        // Entries without a name, or with neither nlc nor crs, are dropped; the code is the nlc,
        // else the crs.
        request = App.getInstance().getAppComponent().ticketBackendApi().searchLocations(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val found = result.data.filter { !it.name.isNullOrEmpty() && (it.nlc ?: it.crs) != null }
                    .map { StationList.Station((it.nlc ?: it.crs)!!, it.name!!) }
                // Saved matches come first, and found stations with a saved code are left out:
                // saved [1] and found [1, 2] list saved 1, then found 2. On error, only the saved
                // matches stay.
                show(savedMatches + found.filter { it !in savedMatches }, false)
            }, { show(savedMatches, false) })
    }

    /** Lists the stations; the empty note shows when none are listed and no search is pending. */
    private fun show(list: List<StationList.Station>, searching: Boolean) {
        val view = view ?: return
        matches = list
        view.requireViewById<ListView>(R.id.station_picker_list).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, matches.map { it.name })
        view.requireViewById<View>(R.id.station_picker_empty).visibility = if (matches.isEmpty() && !searching) View.VISIBLE else View.GONE
        // Done is refreshed on every redraw, so it turns on once both ends are set.
        view.requireViewById<Button>(R.id.station_picker_done).isEnabled = stations.isComplete
    }

    /**
     * Sets the focused end and its input text; that setText fires the focused input's watcher,
     * which refilters. The station is then saved at the head of the preferences list.
     */
    private fun choose(station: StationList.Station) {
        val view = requireView()
        if (focusOn == FocusOn.FROM) {
            stations.from = station
            view.requireViewById<EditText>(R.id.station_picker_from).setText(station.name)
        } else {
            stations.to = station
            view.requireViewById<EditText>(R.id.station_picker_to).setText(station.name)
        }
        saveStation(requireContext(), station)
        val other = view.requireViewById<EditText>(if (focusOn == FocusOn.FROM) R.id.station_picker_to else R.id.station_picker_from)
        // Focus moves on only when the other input is shown and its end is still unset, so in
        // SINGLE mode it stays. Moving focus fires that input's focus listener, which switches
        // focusOn and refilters.
        if (other.visibility == View.VISIBLE && (if (focusOn == FocusOn.FROM) stations.to else stations.from) == null) {
            other.requestFocus()
        }
        // Refilters for the input that now has focus, so the list reflects the newly saved order.
        filter()
    }

    private fun done() {
        // The result goes to the parent fragment manager under RESULT_KEY; the picker is closed
        // only when the parent is a WLPlanJourneyParentController.
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_STATIONS to stations))
        parentController?.onFragmentClosed()
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        const val RESULT_KEY = "station_picker_result"
        const val RESULT_STATIONS = "stations"
        private const val ARG_INPUT_MODE = "input_mode"
        private const val ARG_FOCUS_ON = "focus_on"
        private const val ARG_STATIONS = "stations"
        private const val ARG_IGNORE_SAVED = "ignore_saved_stations"
        private const val STATE_STATIONS = "state_stations"
        private const val STATE_FOCUS = "state_focus"
        private const val PREFS = "station_picker"
        private const val KEY_SAVED = "saved_stations"

        /**
         * All settings go into arguments so they survive re-creation; the enums are stored by name
         * and read back with valueOf.
         */
        fun create(inputMode: InputMode, focusOn: FocusOn, stations: StationList, ignoreSavedStations: Boolean) =
            StationPickerFragment().apply {
                arguments = bundleOf(
                    ARG_INPUT_MODE to inputMode.name,
                    ARG_FOCUS_ON to focusOn.name,
                    ARG_STATIONS to stations,
                    ARG_IGNORE_SAVED to ignoreSavedStations
                )
            }

        /** The stations chosen before, most recent first; each kept as "code<TAB>name". */
        fun loadSavedStations(context: Context): List<StationList.Station> =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SAVED, "")!!
                .lines()
                .filter { it.contains('\t') }
                .map { StationList.Station(it.substringBefore('\t'), it.substringAfter('\t')) }

        /** Puts the station first in the saved list. */
        fun saveStation(context: Context, station: StationList.Station) {
            // The new station goes first and any saved one with the same code is removed, so each
            // code is kept once: saving B onto [A, B] gives [B, A].
            val list = listOf(station) + loadSavedStations(context).filter { it != station }
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // filter that follows in choose already reads the new order.
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_SAVED, list.joinToString("\n") { "${it.code}\t${it.name}" })
                .apply()
        }
    }
}
