package fares

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import apptentive.ApptentiveTracking
import app.fragment.FragmentDependencies
import app.selectticket.SelectTicketAnalyticsTracker
import selvodor.SelvoDorController
import com.firsthulltrains.R
import com.google.gson.Gson
import com.selridex.app.App
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.journeysummary.controller.JourneySummaryActivity
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType
import dates.DateFormatter
import fareselection.FragmentCallbacks
import selectservice.DeliveryOption
import selvodor.ui.PresentationSink

/**
 * The fare and class choice for one chosen service: the header with its stations, dates and
 * passengers, the class choice, and the service's fares in the chosen class (shown by
 * [presentation], a ServiceSelectionView). On a one-way search a tap on a fare chooses it; on a
 * return search the fare is chosen and then confirmed. The choice goes back to the fragment
 * manager that showed the screen as a fragment result under [REQUEST_KEY], and the screen closes.
 */
class FareSelectionFragment : Fragment(), FragmentCallbacks {

    lateinit var presentation: PresentationSink
    var selectTicketAnalytics: SelectTicketAnalyticsTracker? = null
    var apptentiveTracking: ApptentiveTracking? = null
    var parentCallbacks: SelvoDorController? = null

    private lateinit var service: TicketService
    private lateinit var serviceType: DeliveryOption
    private var isReturnJourney = false
    private var fareClass = FareClassType.STANDARD
    private var chosenFare: Fare? = null
    private var chosenDoubleSingle: DoubleSingleFare? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        service = Gson().fromJson(args.getString(ARG_SERVICE), TicketService::class.java)
        serviceType = DeliveryOption.valueOf(args.getString(ARG_SERVICE_TYPE)!!)
        isReturnJourney = args.getBoolean(ARG_RETURN_JOURNEY)
        savedInstanceState?.getString(STATE_FARE_CLASS)?.let { fareClass = FareClassType.valueOf(it) }
        App.getInstance().getAppComponent().plus(FragmentDependencies(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fare_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presentation.onViewCreated(view, savedInstanceState)
        presentation.setupClickListeners()
        val params = App.getInstance().dataHolder?.journeyParams
        val returnLeg = serviceType != DeliveryOption.SELECT_SERVICE_TYPE_OUTWARD
        presentation.showDirections(service.departureLocation ?: params?.originName,
            service.arrivalLocation ?: params?.destinationName, returnLeg)
        presentation.showOutwardDate(DateFormatter.format(service.departureTime, DateFormatter.DEFAULT_FORMAT).orEmpty())
        presentation.showReturnDate(params?.returnTime?.takeIf { isReturnJourney && !returnLeg }
            ?.let { DateFormatter.format(it, DateFormatter.DEFAULT_FORMAT) })
        presentation.showPassengerCount(params?.adults ?: 0, params?.children ?: 0, 0)
        presentation.selectFareClass(fareClass)
        // The header with the service's stations opens the service's details.
        view.findViewById<View>(R.id.serviceHeader).setOnClickListener {
            JourneySummaryActivity.start(requireContext(), service)
        }
    }

    override fun onPause() {
        super.onPause()
        presentation.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_FARE_CLASS, fareClass.name)
    }

    override fun onStandardClassClicked() = showFares(FareClassType.STANDARD)

    override fun onStandardPremiumClicked() = showFares(FareClassType.STANDARD_PREMIUM)

    override fun onFirstClassClicked() = showFares(FareClassType.FIRST_CLASS)

    override fun onEmptyStateButtonClicked() {
        parentFragmentManager.popBackStack()
    }

    override fun onFareSelected(fare: Fare) {
        chosenFare = fare
        chosenDoubleSingle = null
        if (!isReturnJourney) onSelectionConfirmed()
    }

    override fun onFareRemoved(fare: Fare) {
        if (chosenFare === fare) chosenFare = null
    }

    override fun onDoubleSingleFareSelected(doubleSingleFare: DoubleSingleFare) {
        chosenDoubleSingle = doubleSingleFare
        chosenFare = null
        if (!isReturnJourney) onSelectionConfirmed()
    }

    override fun onDoubleSingleFareRemoved(doubleSingleFare: DoubleSingleFare) {
        if (chosenDoubleSingle === doubleSingleFare) chosenDoubleSingle = null
    }

    override fun onSelectionCleared() {
        chosenFare = null
        chosenDoubleSingle = null
    }

    /** Hands the chosen fare (or the two singles) back and closes; nothing happens while none is chosen. */
    override fun onSelectionConfirmed() {
        val fare = chosenFare
        val doubleSingle = chosenDoubleSingle
        if (fare == null && doubleSingle == null) return
        parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(
            RESULT_SERVICE_ID to service.id,
            RESULT_SERVICE_TYPE to serviceType.name,
            RESULT_FARE_CLASS to fareClass.name,
            RESULT_FARE to (fare ?: doubleSingle?.outboundSingleFare),
            RESULT_INBOUND_FARE to doubleSingle?.inboundSingleFare
        ))
        parentFragmentManager.popBackStack()
    }

    private fun showFares(classType: FareClassType) {
        fareClass = classType
        onSelectionCleared()
        val classFares = service.fares.orEmpty().filter { it.travelClass.equals(travelClassOf(classType), ignoreCase = true) }
        // On a return search the singles only make up two singles; the list offers the returns.
        val fares = if (isReturnJourney) classFares.filter { !it.isSingle } else classFares
        val isStandardClass = classType != FareClassType.FIRST_CLASS
        if (fares.isEmpty()) {
            presentation.showEmptyState(getString(R.string.fare_selection_empty_title), null,
                getString(R.string.fare_selection_empty_subtitle), getString(R.string.fare_selection_empty_button),
                null, null, null, null)
        } else {
            presentation.showTicketList(isStandardClass, true, classType, isReturnJourney, null, null,
                getString(R.string.fare_advance_type), twoSingles(classType), fares, false)
        }
        presentation.showGuideIfNeeded(requireActivity(), isStandardClass, classType)
    }

    /**
     * On the return leg of a return search: the cheapest single of the chosen outward service
     * with the cheapest single of this one, in the class shown; null when either has none.
     */
    private fun twoSingles(classType: FareClassType): DoubleSingleFare? {
        if (!isReturnJourney || serviceType == DeliveryOption.SELECT_SERVICE_TYPE_OUTWARD) return null
        val outward = App.getInstance().dataHolder?.outboundTicketService ?: return null
        val cheapestSingle = { fares: List<Fare>? ->
            fares.orEmpty().filter { it.isSingle && it.travelClass.equals(travelClassOf(classType), ignoreCase = true) }
                .minByOrNull { it.priceInPence }
        }
        val outboundSingle = cheapestSingle(outward.fares) ?: return null
        val inboundSingle = cheapestSingle(service.fares) ?: return null
        return DoubleSingleFare(outboundSingle, inboundSingle, outboundSingle.isAdvanceFare || inboundSingle.isAdvanceFare)
    }

    private fun travelClassOf(classType: FareClassType) = when (classType) {
        FareClassType.FIRST_CLASS -> "first"
        FareClassType.STANDARD_PREMIUM -> "standard_premium"
        FareClassType.STANDARD -> "standard"
    }

    companion object {
        /** The key of the fragment result that carries the choice. */
        const val REQUEST_KEY = "fare_selection"
        const val RESULT_SERVICE_ID = "service_id"
        const val RESULT_SERVICE_TYPE = "service_type"
        const val RESULT_FARE_CLASS = "fare_class"
        /** The chosen Fare; for two singles, the outward one. */
        const val RESULT_FARE = "fare"
        /** For two singles, the inward Fare; absent otherwise. */
        const val RESULT_INBOUND_FARE = "inbound_fare"

        private const val ARG_SERVICE = "service"
        private const val ARG_SERVICE_TYPE = "service_type"
        private const val ARG_RETURN_JOURNEY = "return_journey"
        private const val STATE_FARE_CLASS = "fare_class"

        /** The fares of [service], listed for [serviceType]; [returnJourney] when the search was for a return. */
        @JvmStatic
        fun newInstance(service: TicketService, serviceType: DeliveryOption, returnJourney: Boolean) =
            FareSelectionFragment().apply {
                arguments = bundleOf(
                    ARG_SERVICE to Gson().toJson(service),
                    ARG_SERVICE_TYPE to serviceType.name,
                    ARG_RETURN_JOURNEY to returnJourney
                )
            }
    }
}
