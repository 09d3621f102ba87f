/*
 * Drives the order review screen as the view half of a presenter pair: initViews injects the
 * presenter, onResume attaches this fragment to it and onPause detaches it, and in between the
 * presenter calls the view methods here while list and button events are sent back to it.
 * Navigation goes two ways. Some screens are pushed through selvoDorController. Others are started
 * activities whose results come back to onActivityResult, keyed by the request codes in the
 * companion, and mostly become basket messages for the presenter. A wallet payment is started in
 * showTicketError, and its outcome is read from three selvoDorViewModel streams that
 * observePaymentResults registers and then removes once one of them fires. newInstance puts the
 * ticket services into the app's dataHolder rather than the arguments bundle, and buildState reads
 * them back from there when the view is created.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import app.orderconfirmation.OrderConfirmationFragment
import app.orderconfirmation.newInstance
import app.seatreservation.SeatReservationAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.fragment.base.BaseFragment2
import app.fragment.base.ScreenCallbacks
import base.dial
import coach.CoachData
import com.selridex.app.App
import com.selridex.app.model.TicketType
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.databinding.FragmentReviewYourOrderBinding
import com.selridex.feature.seatpicker.mvp.SeatPickerFragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.journeysummary.controller.JourneySummaryActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller.EvraTorDetailsActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AddPromoResponseData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponseData
import com.selridex.myaccount.MyAccountContainerActivity
import com.firsthulltrains.R
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.snackbar.Snackbar
import config.AppConfig
import app.ralrilin.confirmation.RefundConfirmationFragment2
import di.ReviewYourOrderModule
import dialogs.DialogHelper
import dialogs.showErrorDialog
import googlepay.PaymentDataUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import menu.AppScope
import menu.ParentMenuItem
import payment.ApiRequest
import paymentcards.PaymentCardsFragment
import paymentcards.PaymentCardsSheet
import paymentwebpage.PaymentWebPageFragment
import app.reviewyourorder.BookingStep
import app.reviewyourorder.ReviewYourOrderPresenterView
import app.reviewyourorder.ReviewYourOrderView
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.TicketDetailsAdapter
import app.ticketdetails.SelvoDorView
import selvodor.SelvoDorController
import selvodor.SelvoDorViewModel
import fu.viewBinding

/**
 * Implements the presenter's view contract together with the basket, ticket-list and container
 * callbacks, so list rows, the container and the presenter all talk to this one instance.
 */
class ReviewYourOrderFragment : BaseFragment2(), ReviewYourOrderPresenterView, BasketTicketView.Listener, BasketTicketView.ActionListener, SelvoDorView, ScreenCallbacks {

    /**
     * Caches the result of the first ready-to-pay check made in showError; null means no check has
     * finished yet. submitPurchase passes it on as false while it is still null.
     */
    private var saveCardPreference: Boolean? = null

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Filled only by initViews through ReviewYourOrderModule; being lateinit, any forwarding
     * method called before that injection throws instead of doing nothing.
     */
    @Inject
    lateinit var presenter: ReviewYourOrderView

    @Inject
    lateinit var selvoDorController: SelvoDorController

    @Inject
    lateinit var mSeatReservationAnalytics: SeatReservationAnalytics

    /**
     * Built with FragmentReviewYourOrderBinding::bind, so it wraps the layout that onCreateView
     * inflates.
     */
    private val binding by viewBinding(FragmentReviewYourOrderBinding::bind)

    /**
     * Created in onViewCreated; showFareList relies on it, so the list cannot be filled before the
     * view exists.
     */
    private lateinit var adapter: TicketDetailsAdapter

    /**
     * Created in onCreate from the host activity and stays null without one, which turns every
     * wallet observer call into a no-op.
     */
    private var selvoDorViewModel: SelvoDorViewModel? = null

    /**
     * Set in onCreate and used both by the ready-to-pay check in showError and by loadPaymentData
     * in showTicketError.
     */
    private lateinit var paymentsClient: PaymentsClient

    /**
     * Last payment button type reported through onPaymentButtonTypeSelected. submitPurchase reads
     * whether it is set, and the sheet callback reads it when a payment method is picked.
     */
    private var bookingStep: BookingStep? = null

    /**
     * Exactly one of the three streams decides the outcome of a wallet request: whichever fires
     * first removes all three observers. A null paymentData is only logged and keeps the observers
     * live, so a later non-null value, status or cancel is still handled. Nothing is observed when
     * selvoDorViewModel is null.
     */
    private fun observePaymentResults() {
        selvoDorViewModel?.let { selvoDorViewModel ->
            selvoDorViewModel.paymentData().observe(viewLifecycleOwner, Observer { paymentData ->
                // Either change the activity view based on the presence of result data, or log the
                // absence of result data
                if (paymentData != null) {
                    // Observers are cleared before the presenter is called, so any further
                    // emission on the three streams does not reach the presenter for this request.
                    removeObservers()
                    presenter.onPaymentData(paymentData)
                } else {
                    Logger2.log("Payment data is null on update.")
                }
            })

            // Any status value ends the request and goes to the presenter as a wallet error,
            // whatever the status holds.
            selvoDorViewModel.paymentStatus().observe(viewLifecycleOwner, Observer { status ->
                removeObservers()
                presenter.showWalletError(status)
            })

            // A cancel carries no payload; it only brings the purchase button back.
            selvoDorViewModel.paymentCancel().observe(viewLifecycleOwner, Observer {
                removeObservers()
                presenter.showPurchaseButton()
            })
        }
    }

    /**
     * Clears the observers on all three streams for viewLifecycleOwner, whichever stream fired;
     * does nothing when selvoDorViewModel is null.
     */
    private fun removeObservers() {
        selvoDorViewModel?.let { selvoDorViewModel ->
            selvoDorViewModel.paymentData().removeObservers(viewLifecycleOwner)
            selvoDorViewModel.paymentStatus().removeObservers(viewLifecycleOwner)
            selvoDorViewModel.paymentCancel().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Sets whether the promo is enabled from wallet readiness. Example: the first call with a
     * request runs checkReadyToPay, and a true callback caches true and enables the promo. A
     * second call enables it straight from the cache with no new check. A null request disables it
     * and leaves the cache as it is. Calls made before the first callback arrives each start a
     * check of their own.
     */
    override fun showError(apiRequest: ApiRequest?) {
        if (apiRequest != null) {
            if (saveCardPreference == null) {
                PaymentDataUtils.checkReadyToPay(paymentsClient, apiRequest, object : PaymentDataUtils.ReadyToPayCallback {
                    override fun onReadyToPayResult(isReadyToPay: Boolean) {
                        saveCardPreference = isReadyToPay
                        presenter.setPromoEnabled(isReadyToPay)
                    }
                })
            } else {
                presenter.setPromoEnabled(saveCardPreference == true)
            }
        } else {
            presenter.setPromoEnabled(false)
        }
    }

    override fun initViews() {
        // Builds the ReviewYourOrderModule subcomponent with this fragment as its argument and
        // injects the @Inject fields above.
        App.getInstance().appComponent.plus(ReviewYourOrderModule(this)).inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are dispatched, except for seat reservation, which handles its
        // own result codes. Any other result code is logged and dropped.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_CODE_SEAT_RESERVATION) {
            when (requestCode) {
                REQUEST_CODE_OPT_IN -> {
                    // The flag pops this screen off the back stack, but the delivery option below
                    // is still read from the same intent afterwards.
                    if (data != null && data.getBooleanExtra("arg_navigate_to_ticket_selection", false)) {
                        returnToPreviousScreen()
                    }
                    data?.let {
                        // A missing extra reads as false, so the terms end up unchecked.
                        val deliveryOptionSelected = data.getBooleanExtra("arg_delivery_option_selected", false)
                        presenter.setTermsChecked(deliveryOptionSelected)
                    }
                }
                REQUEST_CODE_ADD_PLUS_BUS -> {
                    handleBasketMessages(data)
                }
                REQUEST_CODE_ADD_BIKE_RESERVATION -> {
                    handleBasketMessages(data)
                }
                REQUEST_CODE_SEAT_RESERVATION -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // Only a RESULT_OK seat reservation carries basket messages; a cancel
                            // is only tracked.
                            mSeatReservationAnalytics.trackSeatsReserved()
                            handleBasketMessages(data)
                        }
                        Activity.RESULT_CANCELED -> {
                            mSeatReservationAnalytics.trackSeatReservationCancelled()
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                // Reached only with RESULT_OK; the intent is not read.
                REQUEST_CODE_SEASON_HOLDER -> presenter.onSeasonHolderGiven()
                REQUEST_CODE_ADD_TRAVELCARD -> {
                    // Tickets are re-shown only when AppScope holds parent menu items; basket
                    // messages are passed on either way.
                    AppScope.getParentMenuItems()?.let {
                        presenter.showTickets(it)
                    }
                    handleBasketMessages(data)
                }
                else -> Logger2.warn("Unexpected requestCode: %s", requestCode)
            }
        } else Logger2.warn("Unexpected resultCode: %s", resultCode)
    }

    /**
     * A null intent or a missing extra hands null to the presenter, so it always gets a call.
     */
    private fun handleBasketMessages(data: Intent?) {
        val basketMessage = data?.getParcelableExtra<BasketMessages?>(ARG_BASKET_MESSAGE)
        presenter.showBasketMessages(basketMessage)
    }

    /**
     * Expects to be attached to a FragmentActivity: the cast throws otherwise, while the view
     * model creation just yields null without an activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the PaymentsClient
        paymentsClient = PaymentDataUtils.createClient(activity as FragmentActivity, AppConfig.WALLET_ENVIRONMENT)

        selvoDorViewModel = activity?.let { SelvoDorViewModel.create(it) }
    }

    /**
     * Always shows the support action bar and gives its home button the back-button content
     * description; the host has to be an AppCompatActivity or the cast throws.
     */
    override fun setEnabled(enabled: Boolean) {
        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.setHomeActionContentDescription(
            getString(R.string.content_description_review_order_back_button)
        )
    }

    /**
     * The travelcard screen's result returns under REQUEST_CODE_ADD_TRAVELCARD.
     */
    override fun showBasket(requestId: Int, basketData: BasketData, basketItems: List<ParentMenuItem>?) {
        TravelcardReservationActivity.start(this, REQUEST_CODE_ADD_TRAVELCARD, requestId, basketItems, basketData)
    }

    override fun onTravelcardRemoveClicked() = presenter.onTravelcardRemoveClicked()

    override fun onCaltaRenRemoveClicked() = presenter.onCaltaRenRemoveClicked()

    /**
     * The result returns under REQUEST_CODE_ADD_PLUS_BUS and becomes basket messages.
     */
    override fun showBasketItem(requestId: Int, basketData: BasketData) {
        CaltaRenReservationActivity.start(this, REQUEST_CODE_ADD_PLUS_BUS, requestId, basketData)
    }

    override fun showTicketService(ticketService: TicketService) {
        presenter.onTicketService(ticketService)
    }

    /**
     * The positive button hides the promo before closing, and the negative button only closes.
     * Without a context no dialog is built and dialog is set to null.
     */
    override fun hideFareOptions() {
        dialog = context?.let { context ->
            DialogHelper.builder(context)
                .setCancelable(true)
                .setTitle(R.string.change_of_journey_payment_error_title)
                .setMessage(R.string.change_of_journey_payment_error_message)
                .setPositiveButton(R.string.change_of_journey_payment_error_positive_button) { dialog, _ ->
                    presenter.hidePromo()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.change_of_journey_payment_error_negative_button) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The presenter's showRetry runs on every back press. When the presenter reports a login,
     * isPaymentReady runs on the IO dispatcher inside lifecycleScope, so it is cancelled with that
     * lifecycle and any exception is only logged; the method then returns false, and otherwise
     * true.
     */
    override fun onBackPressed(): Boolean {
        presenter.showRetry()
        val isResume = presenter.isLoggedIn()
        Logger2.log("callIsPromoRemoved%s", isResume)
        if (isResume) {
            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        presenter.isPaymentReady()
                    }
                } catch (ex: Exception) {
                    Logger2.error(ex)
                }
            }
            Thread.sleep(600)
            return false
        } else return true
    }

    override fun showRetryButton() {
        presenter.showTermsDialog()
    }

    override fun showBusy() {
        Logger2.log("User has cancelled payment")
    }

    /**
     * SeatPickerFragment.create takes no arguments, so the selection is handed over through
     * SeatReservationCache. All four fields are overwritten on each call, a null fareClassType
     * included.
     */
    override fun requestSeatsSelection(
        coachData: CoachData,
        outboundSelectedSeats: Int,
        journeyData: ReviewOrderItem.JourneyData,
        fareClassType: FareClassType?
    ) {
        SeatReservationCache.coachData = coachData
        SeatReservationCache.journeyData = journeyData
        SeatReservationCache.seatCount = outboundSelectedSeats
        SeatReservationCache.fareClassType = fareClassType

        selvoDorController.navigateTo(SeatPickerFragment.create())
    }

    /**
     * seatCount serves as both the plural quantity and the format argument, so 1 picks the
     * singular form and 3 the plural. The 3000 ms duration replaces LENGTH_LONG, and nothing is
     * shown without a context.
     */
    fun showSeatChanged(seatCount: Int) {
        context?.resources?.getQuantityString(
            R.plurals.seat_picker_snack_bar_seat_changed,
            seatCount,
            seatCount
        )?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                .setDuration(3000)
                .show()
        }
    }

    // Seat selection handed over to the seat picker screen.
    object SeatReservationCache {
        /**
         * Being an object, this is one instance for the whole process; values stay until the next
         * requestSeatsSelection replaces them, and this code never clears them.
         */
        var coachData: CoachData? = null
        var journeyData: ReviewOrderItem.JourneyData? = null
        var seatCount: Int? = null
        var fareClassType: FareClassType? = null
    }

    /**
     * requireContext throws when the fragment is detached; showName opens the same activity with
     * its fare type string.
     */
    override fun showUrl(url: String?) {
        TicketDetailsActivityOld.start(requireContext(), url, null)
    }

    /**
     * Not cancelable, so only OK closes it.
     */
    override fun showPair(title: String, message: String) {
        dialog = context?.let {
            DialogHelper.builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showName(fareType: String) {
        TicketDetailsActivityOld.start(requireContext(), fareType, null)
    }

    /**
     * errorMessage is a string resource id and is resolved to text here before it is handed to the
     * enrollment page.
     */
    override fun showEnrollment(
        purchaseRequestModel: PurchaseRequestModel,
        agreement: EnrollPaymentCardResponse.EnrollAgreement?,
        saveCard: Boolean,
        errorMessage: Int
    ) {
        selvoDorController.navigateTo(PaymentWebPageFragment.newEnrollment(agreement, purchaseRequestModel, saveCard, getString(errorMessage)))
    }

    /**
     * A missing card preference is passed as false, and the third argument is true once a payment
     * button type has been chosen.
     */
    override fun submitPurchase(purchaseRequestModel: PurchaseRequestModel) {
        val bottomSheet = PaymentCardsSheet(
            purchaseRequestModel,
            saveCardPreference ?: false,
            bookingStep != null
        )

        bottomSheet.setCallback(object : PaymentCardsSheet.Callback {
            override fun onCardSelected(paymentCardModel: PaymentCardModel) {
                presenter.showPaymentCard(paymentCardModel)
            }

            override fun onPaymentMethodSelected() {
                // bookingStep is read when the method is picked, not when the sheet is built, so a
                // later choice is the one that counts; with none, nothing is forwarded.
                bookingStep?.let { presenter.showPaymentMethod(it) }
            }

            override fun onDismiss() {
                presenter.hideKeyboard()
            }
        })

        selvoDorController.showDialogFragment(bottomSheet)
    }

    override fun showTicketPrice(
        requestId: Int,
        basketData: BasketData
    ) {
        // Request id 2 leads to the season holder details screen, whose result triggers
        // onSeasonHolderGiven. Any other id opens ElviRiaContainerActivity, whose result goes
        // through the REQUEST_CODE_OPT_IN branch.
        if (requestId == REQUEST_SEASON_HOLDER) {
            EvraTorDetailsActivity.launch(this, REQUEST_CODE_SEASON_HOLDER, true)
            return
        }
        ElviRiaContainerActivity.start(
            this,
            SeatReservationStateInfoModel(false, false, false, true, true, 0),
            1,
            buildJourneyParams(basketData),
            basketData,
            REQUEST_CODE_OPT_IN
        )
    }

    /**
     * Requires exactly one basket details entry; otherwise singleOrNull gives null and the result
     * is mostly empty. Example: two entries give null origin and destination, 0 adults and
     * children, one group of (null, 0, 0, 0) and null season types. When locationInfoList exists
     * but has no entry for an NLC, first throws NoSuchElementException.
     */
    private fun buildJourneyParams(basketData: BasketData): JourneyParams {
        val basketDetails = basketData.basketDetailsList?.singleOrNull()
        val journey = basketDetails?.journey

        val origin = journey?.locationInfoList?.first { it.nlc == journey.originNLC }
        val dest = journey?.locationInfoList?.first { it.nlc == journey.destinationNLC }
        val passengerInfo = journey?.passengerInfoList?.firstOrNull()
        val firstFare = journey?.fareList?.firstOrNull()
        // Only the last passenger group feeds the single GarvoriaPassengerGroups entry. Its counts
        // default to 0 and its garvoria code to null.
        val passengerGroup = basketDetails?.searchPassengerGroups?.lastOrNull()

        return JourneyParams(
            null,
            origin?.nlc,
            origin?.description,
            dest?.nlc,
            dest?.description,
            firstFare?.outwardDate,
            null,
            null,
            null,
            passengerInfo?.adults ?: 0,
            passengerInfo?.children ?: 0,
            null,
            firstFare?.promotionCode,
            arrayOf(
                GarvoriaPassengerGroups(
                    passengerGroup?.garvoriaCode,
                    passengerGroup?.numberOfAdults ?: 0,
                    passengerGroup?.numberOfChildren ?: 0,
                    passengerGroup?.numberOfBraroZa ?: 0
                )
            ),
            firstFare.seasonTypes(),
            emptyList()
        )
    }

    /**
     * The first matching threshold wins. Example: seasonPov 40 gives (false, false, true); 10
     * gives (false, true, false); 31 gives (false, true, false) because the test is strictly
     * greater; 0 or less gives all false; a null fare gives null.
     */
    private fun FareData?.seasonTypes(): SeasonTypes? {
        if (this == null) return null
        return when {
            seasonPov > 31 -> SeasonTypes(false, false, true)
            seasonPov > 7 -> SeasonTypes(false, true, false)
            seasonPov > 0 -> SeasonTypes(true, false, false)
            else -> SeasonTypes(false, false, false)
        }
    }

    override fun showFinished() {
        presenter.showConfirm()
    }

    override fun clearPromo() {
        presenter.hideError()
    }

    override fun showOpenSurvey() {
        presenter.showTicketsFromBasket()
    }

    override fun showPaymentButton(paymentButtonType: BookingStep) {
        presenter.showPaymentOption(paymentButtonType)
    }

    /** The Google Pay button. */
    override fun navigateBack() {
        presenter.showPaymentOption(BookingStep.PendingStep)
    }

    override fun hidePaymentButton(paymentButtonType: BookingStep) {
        presenter.showCardOption(paymentButtonType)
    }

    override fun onPaymentButtonClicked(paymentButtonType: BookingStep) {
        presenter.onPaymentButtonClicked(paymentButtonType)
    }

    /**
     * Stored before the presenter is told, so the next submitPurchase and sheet callback see the
     * new type; null clears it.
     */
    override fun onPaymentButtonTypeSelected(paymentButtonType: BookingStep?) {
        bookingStep = paymentButtonType
        presenter.onPaymentButtonTypeChanged()
    }

    override fun showContent() {
        presenter.showContent()
    }

    override fun applyPromo(coupon: String, callBack: (AddPromoResponseData) -> Unit) {
        presenter.addPromo(coupon, callBack)
    }

    override fun removePromo(coupon: String, callBack: (RemovePromoResponseData) -> Unit) {
        presenter.removePromo(coupon, callBack)
    }

    override fun showReservation(requestId: Int, basketData: BasketData, ticketAndReservationData: TicketAndReservationData) {
        BikeReservationActivity.start(
            this,
            REQUEST_CODE_ADD_BIKE_RESERVATION,
            requestId,
            basketData,
            ticketAndReservationData
        )
    }

    override fun showUpgradeOptions(
        fareClassType: FareClassType,
        orderId: String,
        latestTicketType: TicketType?,
        outboundUpgradeableFare: UpgradeableFare?,
        inboundUpgradeableFare: UpgradeableFare?,
        chosenOutboundService: TicketService?,
        chosenInboundService: TicketService?
    ) {

    }

    /**
     * The layout manager's state is saved before the data is replaced and restored after, which
     * keeps the scroll position across updates; with no layout manager both steps are skipped.
     */
    override fun showFareList(bookingDetailsData: List<ReviewOrderItem>) {
        val layoutManager = binding.recyclerView.layoutManager
        val scrollPosition = layoutManager?.onSaveInstanceState()
        adapter.setData(bookingDetailsData)
        layoutManager?.onRestoreInstanceState(scrollPosition)
    }

    override fun showLoading() {
        presenter.showLoading()
    }

    override fun hideLoading() {
        presenter.hideLoading()
    }

    /**
     * Not cancelable; the message text comes from the presenter as it is.
     */
    override fun showCode(message: String) {
        dialog = context?.let { context ->
            DialogHelper.builder(context)
                .setTitle(R.string.delivery_option_warning_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
        }
    }

    override fun showErrorWithCode(title: String, message: String, code: String) {
        context?.showErrorDialog(title, message = message, code = code)
    }

    /**
     * Both account launches reuse REQUEST_CODE_OPT_IN, so their results go through the opt-in
     * branch of onActivityResult.
     */
    override fun showCancelled() {
        MyAccountContainerActivity.openFromFragment(this, REQUEST_CODE_OPT_IN)
    }

    override fun showMyAccount() {
        MyAccountContainerActivity.openChooseFromFragment(this, REQUEST_CODE_OPT_IN)
    }

    /**
     * Child 0 is shown when visible and child 1 otherwise; showDone uses child 2, so the flipper
     * needs at least three children.
     */
    override fun setVisible(visible: Boolean) {
        if (visible) binding.viewFlipper.displayedChild = 0
        else binding.viewFlipper.displayedChild = 1
    }

    override fun showDone() {
        binding.viewFlipper.displayedChild = 2
    }

    override fun setLoading(show: Boolean) {
        binding.progressOverlay.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onTicketService(ticketService: TicketService?) {
        presenter.onTicketService(ticketService)
    }

    override fun showJourneySummary(ticketService: TicketService) {
        JourneySummaryActivity.start(context, ticketService)
    }

    override fun onFareSelected(fare: FareData) {
        presenter.onFareSelected(fare)
    }

    override fun onSeatPickerRequested(journeyData: ReviewOrderItem.JourneyData) {
        // When the new seat picker toggle is off, the seat reservation options open instead.
        if (configManager.isNewSeatPickerEnabled()) {
            presenter.openSeatPicker(journeyData)
        } else {
            presenter.reserveSeats()
        }
    }

    override fun showPurchaseResult(
        basketTicketViewData: BasketTicketView.BasketData,
        purchaseResultModel: PurchaseResultModel,
        isRalriLin: Boolean,
        paymentMethod: PaymentMethod?
    ) {
        // A plain purchase shows the order confirmation; a change of journey keeps its own.
        if (!isRalriLin) return selvoDorController.navigateTo(OrderConfirmationFragment.newInstance(basketTicketViewData, purchaseResultModel))
        selvoDorController.navigateTo(
            RefundConfirmationFragment2.create(basketTicketViewData, purchaseResultModel, isRalriLin, paymentMethod)
        )
    }

    /**
     * The page title always comes from the fixed payment_webpage_title resource, whatever the
     * payment type.
     */
    override fun showPaymentResult(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType) {
        selvoDorController.navigateTo(
            PaymentWebPageFragment.newInstance(purchaseResultModel, paymentType, getString(R.string.payment_webpage_title))
        )
    }

    override fun retryPurchase(purchaseRequestModel: PurchaseRequestModel) {
        selvoDorController.navigateTo(PaymentCardsFragment.newInstance(purchaseRequestModel))
    }

    override fun onLinkClicked(url: String) {
        openLink(url)
    }

    override fun showRefresh() {
        dialog = context?.let {
            DialogHelper.builder(it)
                .setCancelable(true)
                .setTitle(R.string.dialog_payment_error_title)
                .setMessage(R.string.dialog_payment_error_body)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * An IllegalStateException from popping the back stack is ignored, and the dialog is dismissed
     * either way.
     */
    override fun showTimeout() {
        dialog = context?.let {
            DialogHelper.builder(it)
                .setCancelable(true)
                .setTitle(R.string.dialog_payment_no_payment_methods_title)
                .setMessage(R.string.dialog_payment_no_payment_methods_body)
                .setPositiveButton(R.string.dialog_payment_no_payment_methods_positivebutton) { dialog, _ ->
                    try {
                        parentFragmentManager.popBackStack()
                    } catch (e: IllegalStateException) {
                    }
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * The result comes back under REQUEST_CODE_SEAT_RESERVATION, the one code onActivityResult
     * handles for non-OK results as well.
     */
    override fun showTicketCount(outboundSelectedSeats: Int, basketData: BasketData) {
        ReserveSeatsActivity.start(this, REQUEST_CODE_SEAT_RESERVATION, outboundSelectedSeats, basketData)
    }

    /**
     * The observers are registered before the wallet task starts, so an outcome cannot arrive
     * unobserved. AutoResolveHelper delivers to the activity under LOAD_PAYMENT_DATA_REQUEST_CODE;
     * this fragment's onActivityResult has no branch for it and reads the outcome only from the
     * view model streams. Each call registers the observers again.
     */
    override fun showTicketError(action: Int, request: ApiRequest) {
        val paymentDataRequestJson = PaymentDataUtils.createPaymentDataRequest(action, request)
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        observePaymentResults()
        val futurePaymentData = paymentsClient.loadPaymentData(paymentDataRequest)
        AutoResolveHelper.resolveTask(futurePaymentData, activity as FragmentActivity, LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    override fun showProgress() {
        presenter.showProgress()
    }

    override fun showProgressPromo() {
    }

    /**
     * Opens the dialer with the number through an intent; nothing is placed without the user.
     */
    override fun showPromoError(phoneNumber: String) {
        startActivity(dial(phoneNumber))
    }

    override fun showShowDetails() {
        presenter.showBasketTotal()
    }

    override fun showRetry() {
        presenter.showBasketEmpty()
    }

    override fun showSuccess() {
        presenter.showEmptyState()
    }

    override fun showSummary() {
        presenter.showSummary()
    }

    override fun onTermsClicked() {
        presenter.onTermsClicked()
    }

    override fun onEditClicked() {
        presenter.onEditClicked()
    }

    /**
     * The presenter is attached only while the fragment is resumed, so view calls from it are
     * limited to the time between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onPause() {
        // Detached before super.onPause, so the presenter no longer holds the view once pausing
        // goes on.
        presenter.detachView()
        super.onPause()
    }

    private fun returnToPreviousScreen() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Inflated without attaching to the container, as fragments require; the binding delegate
     * wraps this root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentReviewYourOrderBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set before renderState, so the list is ready for any showFareList call
        // that rendering leads to.
        adapter = TicketDetailsAdapter(listener = this@ReviewYourOrderFragment)
        binding.recyclerView.adapter = adapter

        presenter.renderState(buildState(arguments))
        selvoDorController.setTitle(getString(R.string.title_activity_review_order))
        // The options menu is turned on only when the presenter reports the promo as visible at
        // this point.
        setHasOptionsMenu(presenter.isPromoVisible())
        observeSeatChanges()
    }

    /**
     * Tied to viewLifecycleOwner, so updates stop with the view; null seat changes are skipped.
     */
    private fun observeSeatChanges() {
        seatPickerViewModel.seatChanges()
            .observe(viewLifecycleOwner) { seatChange ->
                seatChange?.let {
                    showSeatChanged(it)
                }
            }
    }

    /**
     * Without arguments there is no state at all. With them, missing booleans read as false and
     * missing parcelables as null. Both ticket services come from the app's dataHolder, filled by
     * newInstance, rather than from the bundle.
     */
    private fun buildState(bundle: Bundle?): ReviewYourOrderState? {
        return if (bundle != null) {
            ReviewYourOrderState(
                App.getInstance().dataHolder.getOutboundTicketService(),
                App.getInstance().dataHolder.getInboundTicketService(),
                bundle.getParcelable(ARG_TICKET_AND_RESERVATION_MODEL),
                bundle.getBoolean("isRalriLinFlow"),
                bundle.getBoolean("isUpgradeFlow"),
                bundle.getString(ARG_JOURNEY_PARAMS),
                bundle.getParcelable(ARG_OUTBOUND_FARE_CLASS_TYPE),
                bundle.getParcelable(ARG_INBOUND_FARE_CLASS_TYPE),
                bundle.getBoolean(ARG_IS_OUTWARD_JOURNEY_SELECTED),
                bundle.getBoolean(ARG_IS_RETURN_JOURNEY_SELECTED),
                bundle.getBoolean(ARG_IS_RETURN_OF_RETURN_OF_TWO_SINGLES)
            )
        } else null
    }

    /**
     * The ticket services go into the app-wide dataHolder, so a later newInstance replaces them
     * for any fragment that has not yet built its state. Null fare classes and reservation data
     * are left out of the bundle and read back as null.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            isRalriLinFlow: Boolean,
            isUpgradeFlow: Boolean,
            journeyType: String,
            outboundTicketService: TicketService?,
            inboundTicketService: TicketService?,
            ticketReservationModel: TicketAndReservationData?,
            outboundFareClassType: Fare?,
            inboundFareClassType: Fare?,
            isOutwardJourneySelected: Boolean,
            isReturnJourneySelected: Boolean,
            isReturnOfReturnOfTwoSingles: Boolean
        ): ReviewYourOrderFragment {
            val dataHolder = App.getInstance().dataHolder
            dataHolder.setOutboundTicketService(outboundTicketService)
            dataHolder.setInboundTicketService(inboundTicketService)
            val fragment = ReviewYourOrderFragment()
            val args = Bundle()
            args.putBoolean("isRalriLinFlow", isRalriLinFlow)
            args.putBoolean("isUpgradeFlow", isUpgradeFlow)
            // The journey type string is stored under ARG_JOURNEY_PARAMS, and buildState hands it
            // on under that key.
            args.putString(ARG_JOURNEY_PARAMS, journeyType)
            outboundFareClassType?.let {
                args.putParcelable(ARG_OUTBOUND_FARE_CLASS_TYPE, it)
            }
            inboundFareClassType?.let {
                args.putParcelable(ARG_INBOUND_FARE_CLASS_TYPE, it)
            }
            ticketReservationModel?.let {
                args.putParcelable(ARG_TICKET_AND_RESERVATION_MODEL, it)
            }
            args.putBoolean(ARG_IS_OUTWARD_JOURNEY_SELECTED, isOutwardJourneySelected)
            args.putBoolean(ARG_IS_RETURN_JOURNEY_SELECTED, isReturnJourneySelected)
            args.putBoolean(ARG_IS_RETURN_OF_RETURN_OF_TWO_SINGLES, isReturnOfReturnOfTwoSingles)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_JOURNEY_PARAMS = "arg_journey_params"

        private const val ARG_BASKET_MESSAGE = "arg_basket_message"

        private const val ARG_TICKET_AND_RESERVATION_MODEL = "arg_ticket_and_reservation_data"

        private const val ARG_OUTBOUND_FARE_CLASS_TYPE = "arg_outbound_fare_class"

        private const val ARG_INBOUND_FARE_CLASS_TYPE = "arg_inbound_fare_class"

        private const val ARG_IS_OUTWARD_JOURNEY_SELECTED = "arg_is_outward_journey_selected"

        private const val ARG_IS_RETURN_JOURNEY_SELECTED = "arg_is_return_journey_selected"

        private const val ARG_IS_RETURN_OF_RETURN_OF_TWO_SINGLES = "arg_is_return_of_return_of_two_singles"

        /**
         * Passed to AutoResolveHelper for the wallet request; no branch of onActivityResult here
         * matches it.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        /**
         * Each request code picks one branch in onActivityResult; this one is shared by the
         * ElviRia screen and both account screens.
         */
        private const val REQUEST_CODE_OPT_IN = 99

        /**
         * The only code whose result is handled for results other than RESULT_OK.
         */
        private const val REQUEST_CODE_SEAT_RESERVATION = 102

        private const val REQUEST_CODE_ADD_PLUS_BUS = 100

        private const val REQUEST_CODE_ADD_BIKE_RESERVATION = 101

        private const val REQUEST_CODE_ADD_TRAVELCARD = 103

        private const val REQUEST_CODE_SEASON_HOLDER = 104

        /** The presenter's request for the season ticket holder's details. */
        private const val REQUEST_SEASON_HOLDER = 2
    }
}
