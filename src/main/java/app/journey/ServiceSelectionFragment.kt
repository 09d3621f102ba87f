/*
 * Shows the outward service selection screen: a header with date and passenger text, a hint text
 * chosen by app flavour, and a button that passes the stored filter flag to a listener. Use
 * newInstance to create it. That method sets the listener, presentation view and flavour provider
 * as properties and packs the two texts and the flag into the arguments bundle. onCreateView reads
 * the bundle back and inflates the binding, then onViewCreated fills the views from those fields.
 */
package app.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import app.fragment.base.BaseFragment2
import com.firsthulltrains.R
import databinding.ServiceSelectionBinding
import flavour.FlavourProvider
import app.selvodor.SelvoDorView

class ServiceSelectionFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView, so it is only usable from onViewCreated onward.
     */
    lateinit var binding: ServiceSelectionBinding
    lateinit var loadEditJourneyFragmentInterface: FlagListener
    lateinit var flavourProvider: FlavourProvider
    /**
     * These defaults stay in place when the fragment has no arguments.
     */
    private var passengerInfoText = ""
    private var dateText = ""
    private var tocOnlyFilter = false
    /**
     * Must be set before onCreateView, where it is dereferenced with !! to set the title.
     */
    var mPresentation: SelvoDorView? = null

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tell Android we have options for the menu
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (arguments != null) {
            val args = requireArguments()
            passengerInfoText = args.getString(PASSENGERINFOTEXT, "")
            dateText = args.getString(DATETEXT, "")
            tocOnlyFilter = args.getBoolean(TOCONLYFILTER, false)
        }

        binding = ServiceSelectionBinding.inflate(layoutInflater, container, false)

        mPresentation!!.onTitleChanged(requireContext().getString(R.string.tickets_buy_rail_screen_title_service_selection_outward_train), false)

        return binding.root
    }

    // Show the filter item in place of the account item
    override fun onPrepareOptionsMenu(menu: Menu) {
        val filterItem = menu.findItem(R.id.filter)
        val loginItem = menu.findItem(R.id.my_account)

        // Swaps only while login is visible and filter hidden, so repeated calls leave an already
        // swapped menu unchanged.
        if (loginItem.isVisible && !filterItem.isVisible) {
            loginItem.isVisible = false
            filterItem.isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Set Date */
        binding.journeyHeader.dateText.text = dateText

        /* Set Passenger Info Text */
        binding.journeyHeader.passengerInfoText.text = passengerInfoText

        // Any flavour other than the Hull one gets the Lumo text.
        if (flavourProvider.isHullTrains()) {
            binding.adjustTimeDateText.text = resources.getString(R.string.adjust_time_date_hull)
        } else {
            binding.adjustTimeDateText.text = resources.getString(R.string.adjust_time_date_lumo)
        }
        // The method reference matches View.OnClickListener, whose clicked view argument is
        // ignored.
        binding.editJourneyButton.setOnClickListener(this::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        // Sends the flag read from arguments, not any on-screen state.
        loadEditJourneyFragmentInterface.onFlagChanged(tocOnlyFilter)
    }

    companion object {
        /**
         * Bundle keys shared by newInstance when writing and onCreateView when reading.
         */
        private const val PASSENGERINFOTEXT = "passengerInfoText"
        private const val DATETEXT = "date_text"
        private const val TOCONLYFILTER = "toc_only_filter"

        @JvmStatic
        fun newInstance(passengerInfoText: String, date: String, loadEditJourneyFragmentInterface: FlagListener, tocOnlyFilter: Boolean, mPresentation: SelvoDorView, flavourProvider: FlavourProvider): ServiceSelectionFragment {
            val f = Bundle()
            val ssf = ServiceSelectionFragment()
            ssf.loadEditJourneyFragmentInterface = loadEditJourneyFragmentInterface
            ssf.mPresentation = mPresentation
            ssf.flavourProvider = flavourProvider
            f.putString(PASSENGERINFOTEXT, passengerInfoText)
            f.putString(DATETEXT, date)
            f.putBoolean(TOCONLYFILTER, tocOnlyFilter)
            ssf.arguments = f
            return ssf
        }
    }
}
