/*
 * A form holding a from and to station pair, kept in stations and saved across recreation. Each
 * station field asks the parent controller to open the picker, whose result comes back through the
 * parent fragment manager, replaces the pair and redraws the form. The search button works only
 * once both stations are set. It then either opens journey settings with default settings or, when
 * forResult was called, posts the pair as a fragment result and asks the parent to close this
 * form. Without a parent controller, picking and searching do nothing.
 */
package searchform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import journeysettings.JourneySettingsState
import stationinput.FocusOn
import stationinput.InputMode
import stationpicker.StationList
import stationpicker.StationPickerFragment
import ui.WLPlanJourneyParentController

/**
 * The journey search form: From and To stations (each opens the station picker) and a search
 * button that opens the journey settings for them. Opened for a result, the search hands the
 * stations back under RESULT_KEY instead and closes.
 */
class SearchFormScreen : Fragment() {

    /**
     * Replaced whole from saved state or a picker result, never edited in place.
     */
    private var stations = StationList()

    /**
     * Null when the parent fragment isn't a controller.
     */
    private val parentController: WLPlanJourneyParentController?
        get() = parentFragment as? WLPlanJourneyParentController

    private val isForResult: Boolean
        get() = arguments?.getBoolean(ARG_FOR_RESULT) ?: false

    /** Makes this form hand its stations back rather than search. */
    fun forResult(): SearchFormScreen {
        // Keeps any arguments already set and adds the flag, so it must be called before the
        // fragment is added.
        arguments = (arguments ?: Bundle()).apply { putBoolean(ARG_FOR_RESULT, true) }
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored pair replaces the empty default; if none is saved the default stays.
        savedInstanceState?.getParcelable<StationList>(STATE_STATIONS)?.let { stations = it }
        // Registered with this fragment as lifecycle owner, so results arrive only while it is
        // started.
        parentFragmentManager.setFragmentResultListener(StationPickerFragment.RESULT_KEY, this) { _, result ->
            result.getParcelable<StationList>(StationPickerFragment.RESULT_STATIONS)?.let {
                stations = it
                // Without a view yet, onViewCreated draws the new pair later.
                view?.let(::render)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.search_form_from).setOnClickListener { pickStations(FocusOn.FROM) }
        view.requireViewById<View>(R.id.search_form_to).setOnClickListener { pickStations(FocusOn.TO) }
        view.requireViewById<View>(R.id.search_form_search).setOnClickListener { search() }
        render(view)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_STATIONS, stations)
    }

    private fun render(view: View) {
        view.requireViewById<TextView>(R.id.search_form_from).text = stations.from?.name
        view.requireViewById<TextView>(R.id.search_form_to).text = stations.to?.name
        // Search stays disabled until both stations are set.
        view.requireViewById<Button>(R.id.search_form_search).isEnabled = stations.isComplete
    }

    private fun pickStations(focusOn: FocusOn) {
        parentController?.showStationPicker(InputMode.JOURNEY, focusOn, stations, false)
    }

    private fun search() {
        if (!stations.isComplete) return
        val controller = parentController ?: return
        // The result goes under RESULT_KEY, which the receiver reads with RESULT_STATIONS.
        if (isForResult) {
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_STATIONS to stations))
            controller.onFragmentClosed()
        } else {
            controller.openJourneySettings(JourneySettingsState.createDefault(), stations, false)
        }
    }

    companion object {
        const val RESULT_KEY = "search_form_result"
        const val RESULT_STATIONS = "stations"
        private const val ARG_FOR_RESULT = "for_result"
        /**
         * Shares its text with RESULT_STATIONS but goes in the saved-state bundle, not the result
         * bundle.
         */
        private const val STATE_STATIONS = "stations"

        fun create() = SearchFormScreen()
    }
}
