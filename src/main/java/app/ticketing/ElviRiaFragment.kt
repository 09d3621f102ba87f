/*
 * Runs the delivery step of a ticket purchase. The fragment reads its trip, journey, collection
 * location and smartcard details from the bundle that newInstance builds. It asks checkoutStore
 * for the options and hands each ElviRiaView callback on to elviRiaContract, which owns the list
 * and its selection. A pick goes through submit, which records the pending index, previous
 * position and option before posting it. onDeliveryResponse then either reports success and gives
 * flowController the chosen option's name, or goes to onDeliveryFailure. restoreSelection puts the
 * list back on the previous position whenever a pick is refused, fails or is acknowledged as
 * failed.
 */
package app.ticketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.analytics.ElviRiaAnalyticsContract
import app.checkout.NetworkGateway
import app.common.NetworkHelper
import app.elviria.ApptentiveTrackingContract
import app.navigation.AppRouter
import app.obnovio.ElviRiaContract
import com.firsthulltrains.R
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.screens.itsodelivery.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult
import common.DeliveryOptions.DeliveryOption
import util.IntentUtils
import javax.inject.Inject

/**
 * The ticket delivery screen: it loads the basket's delivery options through [checkoutStore],
 * shows them through [elviRiaContract] and sets the option the user picks. Once the backend has
 * set it, [flowController] (the container activity) returns the choice to its caller.
 */
class ElviRiaFragment : Fragment(), ElviRiaView {

    /**
     * Holds the list's view state: loading, the options shown, which child is selected and the
     * current position; most screen changes here go through it.
     */
    @Inject
    lateinit var elviRiaContract: ElviRiaContract

    /**
     * Loads and sets the delivery options; this fragment is passed to it as the listener for the
     * results, and onDestroy cancels it.
     */
    @Inject
    lateinit var checkoutStore: NetworkGateway

    /**
     * The step host: showStep sets its title, and restoreState receives the result bundle keyed by
     * RESULT_DELIVERY_OPTION.
     */
    @Inject
    lateinit var flowController: StatefulView

    /**
     * Used here only to mark a delivery demo as seen when its option is chosen.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var secureStorageManager: SecureStorageManager

    /** Reports the screen view to the app's analytics. */
    @Inject
    lateinit var session: AppRouter

    @Inject
    lateinit var networkHelper: NetworkHelper

    /** The purchase events: the delivery option set or failed. */
    @Inject
    lateinit var elviRiaAnalyticsContract: ElviRiaAnalyticsContract

    /** The feedback service's "screen opened" event. */
    @Inject
    lateinit var apptentiveTrackingContract: ApptentiveTrackingContract

    /**
     * The trip the option is set for; it stays 0 until onViewCreated reads it, and getInt also
     * gives 0 when the key is absent.
     */
    private var tripId = 0
    private var journeyParams: JourneyParams? = null
    /**
     * Starts from the arguments and is replaced by onLocationSelected; submit sends the current
     * value with every option.
     */
    private var collectionLocation: String? = null
    private var itsoSmartCardDetails: ITSOSmartCardDetails? = null
    /**
     * The index submitted last; cleared once a delivery error is acknowledged.
     */
    private var pendingPosition: Int? = null
    /**
     * The position to go back to; -1 means none, and restoreSelection then selects no child.
     */
    private var previousPosition: Int = -1
    /**
     * The option submitted last, named in both analytics events; it is null before any submit, so
     * those events then get a null name.
     */
    private var pendingOption: DeliveryOption? = null

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: android.content.Context) {
        App.getInstance().appComponent.elviRiaInjector().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_elviria, container, false)

    /**
     * The untyped Bundle.getParcelable is deprecated on newer API levels, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment was made without the arguments bundle that newInstance builds.
        val args = requireArguments()
        tripId = args.getInt(ARG_TRIP_ID)
        journeyParams = args.getParcelable(ARG_JOURNEY_PARAMS)
        collectionLocation = args.getString(ARG_COLLECTION_LOCATION)
        itsoSmartCardDetails = args.getParcelable(ARG_ITSO_SMART_CARD_DETAILS)
        flowController.showStep(R.string.ticket_delivery_title)
        session.onScreenSelected(ElviRiaFragment::class.java.simpleName)
        apptentiveTrackingContract.trackOpened()
        // The contract gets the view and the smartcard details before loadDeliveryOptions starts
        // the request.
        elviRiaContract.onViewCreated(view, savedInstanceState, context)
        elviRiaContract.setSmartCardDetails(itsoSmartCardDetails)
        loadDeliveryOptions()
    }

    override fun onStop() {
        super.onStop()
        elviRiaContract.dismissProgressOnStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // checkoutStore is set only by the injection in onAttach; the check keeps a destroy that
        // happens before injection from throwing UninitializedPropertyAccessException.
        if (this::checkoutStore.isInitialized) checkoutStore.cancel()
    }

    private fun loadDeliveryOptions() {
        elviRiaContract.showLoading()
        checkoutStore.loadDeliveryOptions(this)
    }

    // Options loaded

    override fun showDeliveryOptions(elviRiaOptionsData: ElviRiaOptionsData) {
        // Passes -1, the value this fragment uses for "no position" (see restoreSelection), with
        // the journey and smartcard details taken from the arguments or from a later smartcard
        // result.
        elviRiaContract.showDeliveryOptions(
            elviRiaOptionsData, null, -1, journeyParams, null, null, itsoSmartCardDetails
        )
    }

    override fun showErrorMessage(message: String?) {
        elviRiaContract.showErrorMessage(message)
    }

    override fun onError(throwable: Throwable) {
        elviRiaContract.showToastError(context, throwable.message)
    }

    override fun showRetry() {
        elviRiaContract.showEmptyState()
    }

    override fun showProgress() {
        elviRiaContract.showLoading()
    }

    override fun hideProgress() {
        elviRiaContract.dismissProgress()
        loadDeliveryOptions()
    }

    // The user's choice: each way of delivery is set through the backend.

    override fun onDeliveryStarted() {
        elviRiaContract.refreshSelection()
    }

    /**
     * Each of these picks maps to one fixed DeliveryOption and passes it to selectDeliveryOption
     * together with the index and value.
     */
    override fun onPriceLoaded(index: Int, value: Int) {
        elviRiaContract.selectDeliveryOption(index, DeliveryOption.DOWNLOAD, value)
    }

    override fun onReturnSelected(index: Int, value: Int) {
        elviRiaContract.selectDeliveryOption(index, DeliveryOption.COLLECT, value)
    }

    /** Collect at a station, chosen before the delivery demo was seen: it is now seen. */
    override fun onSeatsReserved(index: Int, value: Int) {
        preferencesManager.setElviRiaDemoStatus(true)
        elviRiaContract.selectDeliveryOption(index, DeliveryOption.COLLECT, value)
    }

    override fun onSeatsSelected(index: Int, value: Int) {
        elviRiaContract.selectDeliveryOption(index, DeliveryOption.LOAD_TO_WALLET, value)
    }

    /** Load at a station, chosen before its demo was seen: it is now seen. */
    override fun onFareLoaded(index: Int, value: Int) {
        preferencesManager.setITSOElviRiaDemoStatus(true)
        elviRiaContract.selectDeliveryOption(index, DeliveryOption.ITSO_FULFILLMENT, value)
    }

    override fun onTimeSlotSelected(index: Int, value: Int) {
        elviRiaContract.selectDeliveryOption(index, DeliveryOption.SMART_CARD, value)
    }

    /** A signed-in customer's choice: it is sent to the backend. */
    override fun onFareUpdated(index: Int, selection: DeliveryOption, value: Int) {
        submit(index, selection, value)
    }

    override fun onPassengersUpdated(index: Int, selection: DeliveryOption, value: Int) {
        submit(index, selection, value)
    }

    override fun onSelectionChanged(selected: Boolean, index: Int, selection: DeliveryOption, value: Int) {
        // A deselection sends nothing and only returns the list to value.
        if (selected) submit(index, selection, value) else restoreSelection(value)
    }

    /** Choosing needs a signed-in customer; the previous choice is kept. */
    override fun onFareSelected(index: Int, selection: DeliveryOption, value: Int) {
        // The list is reverted before the dialog opens, and no dialog is shown while the fragment
        // is detached.
        restoreSelection(value)
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.ticket_delivery_sign_in_required)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Stores the state before the request so the callbacks can name the option and return to
     * previous. For example, submit(3, COLLECT, 1) selects child 3 and sends its optionId; after
     * an acknowledged error, restoreSelection(1) selects child 1 again.
     */
    private fun submit(index: Int, selection: DeliveryOption, previous: Int) {
        pendingPosition = index
        previousPosition = previous
        pendingOption = selection
        elviRiaContract.setChildSelected(index, selection == DeliveryOption.SMART_CARD)
        // Read after setChildSelected, so the id belongs to the child just selected; it is sent as
        // null when no child is selected.
        val optionId = elviRiaContract.getSelectedChild()?.optionId
        checkoutStore.submitDeliveryOption(tripId, optionId, selection, collectionLocation, this)
    }

    /**
     * Clears every child and then selects previous only when it is 0 or more, so
     * restoreSelection(-1) leaves nothing selected.
     */
    private fun restoreSelection(previous: Int) {
        elviRiaContract.dismissProgress()
        elviRiaContract.clearChildSelections()
        if (previous >= 0) elviRiaContract.setChildSelected(previous, false)
        elviRiaContract.setCurrentPosition(previous)
    }

    override fun onDeliveryResponse(elviRiaResponse: ElviRiaResponse) {
        elviRiaContract.onElviRiaResponse(elviRiaResponse)
        if (elviRiaResponse.isSuccess) {
            elviRiaAnalyticsContract.trackDeliveryOptionSelected(pendingOption?.name)
            flowController.restoreState(Bundle().apply {
                // The result names the contract's selected child's option, not pendingOption; it
                // is null when no child is selected.
                putString(RESULT_DELIVERY_OPTION, elviRiaContract.getSelectedChild()?.deliveryOption?.name)
            })
        } else {
            // Wrapping the response puts the backend's errorMessage into throwable.message for the
            // analytics event and the error shown.
            onDeliveryFailure(IllegalStateException(elviRiaResponse.errorMessage))
        }
    }

    override fun onDeliveryFailure(throwable: Throwable) {
        elviRiaAnalyticsContract.trackDeliveryOptionFailed(pendingOption?.name, throwable.message)
        // The failed pick stays selected here; the list is reverted only in onTicketsCancelled.
        elviRiaContract.showDeliveryError(throwable.message)
    }

    override fun onErrorWithSelection(throwable: Throwable, index: Int, selection: DeliveryOption, value: Int) {
        // Unlike onDeliveryFailure, this reverts to value at once.
        restoreSelection(value)
        elviRiaContract.showDeliveryError(throwable.message)
    }

    /** The delivery error was acknowledged: the previous choice is shown again. */
    override fun onTicketsCancelled() {
        pendingPosition = null
        restoreSelection(previousPosition)
    }

    override fun onLocationSelected(index: Int, firstGroupLocation: FirstGroupLocation) {
        // The next submit sends this location, and a later smartcard result pairs it with the card
        // number.
        collectionLocation = firstGroupLocation.value
        elviRiaContract.onLoadAtLocationSelected(index, firstGroupLocation)
    }

    override fun onSmartcardResult(smartcardResult: ITSOSmartcardResult) {
        // A result with null data clears the card details, so the return data then carries a null
        // card number.
        itsoSmartCardDetails = smartcardResult.data
        elviRiaContract.setSmartCardDetails(itsoSmartCardDetails)
        elviRiaContract.setItsoSmartcardReturnData(
            ITSOSmartcardReturnData(itsoSmartCardDetails?.smartcardNumber, collectionLocation)
        )
        elviRiaContract.dismissProgress()
    }

    override fun onSmartcardError(throwable: Throwable) {
        // Only a toast is shown; the smartcard details stay as they were.
        elviRiaContract.showToastError(context, throwable.message)
    }

    /** Postal delivery: its conditions page opens in the browser. */
    override fun showWarning(message: String) {
        // message is opened as the web page itself.
        IntentUtils.viewWebPage(this, message)
    }

    companion object {
        private const val ARG_SEAT_RESERVATION_MODEL = "seat_reservation_state_model"
        private const val ARG_TRIP_ID = "trip_id"
        private const val ARG_JOURNEY_PARAMS = "arg_journey_params"
        private const val ARG_FULFILMENT_TYPE_NAME = "arg_selected_fulfilment_type_name"
        private const val ARG_COLLECTION_LOCATION = "arg_selected_collection_location"
        private const val ARG_ITSO_SMART_CARD_DETAILS = "arg_itso_smart_card_details"

        /** The result key naming the delivery option set. */
        const val RESULT_DELIVERY_OPTION = "arg_delivery_option"

        /**
         * Builds the bundle that onViewCreated reads; each key matches one of the constants above.
         */
        @JvmStatic
        fun newInstance(
            seatReservationModel: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams,
            fulfilmentTypeName: String?,
            collectionLocation: String?,
            itsoSmartCardDetails: ITSOSmartCardDetails?
        ) = ElviRiaFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_SEAT_RESERVATION_MODEL, seatReservationModel)
                putInt(ARG_TRIP_ID, tripId)
                putParcelable(ARG_JOURNEY_PARAMS, journeyParams)
                putString(ARG_FULFILMENT_TYPE_NAME, fulfilmentTypeName)
                putString(ARG_COLLECTION_LOCATION, collectionLocation)
                putParcelable(ARG_ITSO_SMART_CARD_DETAILS, itsoSmartCardDetails)
            }
        }
    }
}
