package app.reviewyourorder

import helpers.ErrorContentHelper
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoStatus
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AddPromoResponseData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.RemovePromoResponseData
import com.selridex.net.models.UserFriendlyException
import app.tickets.basket.ReviewOrderBuilder
import kotlin.jvm.internal.Ref
import seats.SeatPickerRequest
import android.content.Context
import app.api.transport.TicketBackendApi
import app.common.navigation.Navigator
import app.payment.basket.BasketPaymentPresenter
import app.payment.basket.PaymentPresenter
import app.ticketdetails.ReviewOrderItem
import authflow.AuthDao
import coach.CoachData
import com.firsthulltrains.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.selridex.app.model.analytics.BackendAnalytics
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.CustomerDataModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeliveryDetails
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PromoCodeHelperClass
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.PromoRequest
import com.selridex.net.models.failuresToException
import flavour.FlavourProvider
import io.reactivex.disposables.CompositeDisposable
import menu.ParentMenuItem
import mt.SchedulerProvider
import payment.ApiRequest
import providers.ResourceProvider
import reporting.CrashReporter
import ticket.tabs.TicketTabsView

/**
 * Drives the review-your-order screen: loads the basket, has ReviewOrderBuilder turn it into the
 * screen's rows, applies and removes promo codes and runs the payment through PaymentPresenter.
 * The screen attaches itself while resumed; every view call is skipped while it is detached, and a
 * basket that arrives then is shown on the next attach.
 */
open class ReviewYourOrderPresenter(
    private val ticketBackendApi: TicketBackendApi,
    private val schedulerProvider: SchedulerProvider,
    /** Receives the basket's analytics events and the buttons' enabled state while paying. */
    private val ticketTabsView: TicketTabsView,
    private val paymentPresenter: PaymentPresenter,
    private val authDao: AuthDao,
    private val preferencesManager: PreferencesManager,
    private val context: Context,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    val adapterDataBuilder: ReviewOrderBuilder,
    private val crashReporter: CrashReporter,
    private val navigator: Navigator
) : ReviewYourOrderView, BasketPaymentPresenter.PaymentDelegate {

    private var presenterView: ReviewYourOrderPresenterView? = null

    private val disposables = CompositeDisposable()

    /** What the screen was opened with; null until renderState. */
    private var state: ReviewYourOrderState? = null

    /** The basket as last loaded; null until the first load answers. */
    private var basketData: BasketData? = null

    /** The travelcard menu items the travelcard screen left in AppScope. */
    private var parentMenuItems: List<ParentMenuItem>? = null

    /** The promo code state the promo row shows. */
    val promoCodeHelper = PromoCodeHelperClass()

    /**
     * The payment method of the original booking, offered again in a change-of-journey or upgrade
     * flow; null when the backend gave none.
     */
    var selectedPaymentMethod: PaymentMethod? = null
        private set

    /** The payment methods the backend offers for this basket, in its order. */
    private var availablePaymentTypes: List<PaymentType> = DEFAULT_PAYMENT_TYPES

    /** Set once the Google Pay ready-to-pay check answered true. */
    private var googlePayAvailable = false

    /** True from the start of a payment until its outcome; the payment buttons are disabled meanwhile. */
    private var paymentInProgress = false

    /** Whether the loading overlay shows; a view attached while a request runs (back from another screen) shows it too. */
    private var loading = false

    /** A season ticket is paid for once its holder's details are given (EvraTorDetailsActivity). */
    private var seasonHolderGiven = false

    val isChangeOutwardSelected: Boolean
        get() = state?.isOutwardJourneySelected ?: false

    val isChangeReturnSelected: Boolean
        get() = state?.isReturnJourneySelected ?: false

    fun isReturnOfReturn(): Boolean = state?.isReturnOfReturnOfTwoSingles ?: false

    fun getView(): ReviewYourOrderPresenterView? = presenterView

    /**
     * The payment buttons are enabled once the basket has a delivery option and no payment is
     * running.
     */
    fun isDeliveryComplete(basketData: BasketData): Boolean =
        basketData.basketDelivery?.selectedDeliveryOption != null && !paymentInProgress

    override fun attachView(view: ReviewYourOrderPresenterView) {
        presenterView = view
        view.setLoading(loading)
        // The wallet is asked whether it can pay when Google Pay is offered.
        view.showError(if (PaymentType.GOOGLE_PAY in availablePaymentTypes) ApiRequest() else null)
        if (basketData != null) {
            view.setVisible(true)
            showBasketItems()
        }
    }

    override fun detachView() {
        presenterView = null
    }

    override fun renderState(state: ReviewYourOrderState?) {
        this.state = state
        presenterView?.setEnabled(true)
        presenterView?.setVisible(false)
        if (isChangeFlow()) {
            loadPaymentMethods()
        }
        reloadBasket()
    }

    /**
     * Fetches the basket again and rebuilds the rows from it. A failed load shows the backend's
     * error, or the payment error dialog for any other failure.
     */
    fun reloadBasket() {
        showLoading()
        disposables.add(
            ticketBackendApi.fetchBasketInfo()
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    hideLoading()
                    onBasket(result.data)
                }, { error ->
                    hideLoading()
                    crashReporter.recordException(error)
                    showError(error)
                })
        )
    }

    private fun onBasket(basket: BasketData?) {
        if (basket == null || basket.basketDetailsList.isNullOrEmpty()) {
            basketData = null
            presenterView?.showDone()
            return
        }
        basketData = basket
        presenterView?.setVisible(true)
        showBasketItems()
    }

    /**
     * Builds the rows for the loaded basket through TicketLookup; nothing is built without a
     * basket, reservation data or a ticket service.
     */
    private fun showBasketItems() {
        val basket = basketData ?: return
        val currentState = state ?: return
        val ticketAndReservationData = currentState.ticketAndReservationData ?: return
        val rootService = currentState.outboundTicketService ?: currentState.inboundTicketService ?: return
        // The rows show the promo state this presenter keeps (the basket's own helper is blank).
        basket.promoCodeHelperClass.promoCode = promoCodeHelper.promoCode
        basket.promoCodeHelperClass.promoStatus = promoCodeHelper.promoStatus
        basket.promoCodeHelperClass.errorMessage = promoCodeHelper.errorMessage
        TicketLookup(
            currentState.outboundTicketService,
            rootService,
            ticketAndReservationData,
            this,
            basket,
            currentState.isRalriLinFlow,
            currentState.isUpgradeFlow,
            authDao.isUserLoggedIn(),
            paymentSteps()
        ).invoke()
    }

    /** The payment buttons to show: one step per offered payment type; Google Pay only when ready. */
    private fun paymentSteps(): List<BookingStep> = availablePaymentTypes.mapNotNull { type ->
        when (type) {
            PaymentType.CARD_AWC -> BookingStep.IdleStep
            PaymentType.CARD_AWC_SAVED -> BookingStep.LoadedStep
            PaymentType.PAY_PAL -> BookingStep.CancelledStep
            PaymentType.NETS_PAYPAL -> BookingStep.FailedStep
            PaymentType.GOOGLE_PAY -> if (googlePayAvailable) BookingStep.PendingStep else null
        }
    }.distinct()

    private fun paymentTypeOf(step: BookingStep): PaymentType = when {
        IsIdleStep(step) -> PaymentType.CARD_AWC
        IsCancelledStep(step) -> PaymentType.PAY_PAL
        step == BookingStep.LoadedStep -> PaymentType.CARD_AWC_SAVED
        step == BookingStep.FailedStep -> PaymentType.NETS_PAYPAL
        else -> PaymentType.GOOGLE_PAY
    }

    private fun isChangeFlow(): Boolean = state?.let { it.isRalriLinFlow || it.isUpgradeFlow } ?: false

    /**
     * Reads the payment methods the backend offers: the first one that names a payment type is
     * the original booking's method (shown in the change flows), and the offered types decide the
     * payment buttons. The default buttons stay when the call fails.
     */
    private fun loadPaymentMethods() {
        disposables.add(
            ticketBackendApi.fetchPaymentMethods()
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    val methods = response.data.orEmpty()
                    selectedPaymentMethod = methods.firstOrNull { method -> PaymentType.values().any { it.value == method.id } }
                    val types = methods.mapNotNull { method -> PaymentType.values().firstOrNull { it.value == method.id } }
                    if (types.isNotEmpty()) {
                        availablePaymentTypes = types
                    }
                    showBasketItems()
                }, { error ->
                    crashReporter.recordException(error)
                })
        )
    }

    /** The trip's add-ons are chosen again without the travelcard, then the basket reloaded. */
    override fun onTravelcardRemoveClicked() {
        val basket = basketData ?: return
        chooseAddOns(basket, null, basket.plusAndFirstBusTickets.orEmpty().filter { it.isSelectionCommitted }.mapNotNull { it.code })
    }

    /** The trip's add-ons are chosen again without the CaltaRen and First Bus tickets, then the basket reloaded. */
    override fun onCaltaRenRemoveClicked() {
        val basket = basketData ?: return
        chooseAddOns(basket, basket.addedTravelcard?.code, emptyList())
    }

    /** The same call the travelcard screen makes (train/basket/addons/{trip}). */
    private fun chooseAddOns(basket: BasketData, travelcardCode: String?, optionCodes: List<String>) {
        showLoading()
        disposables.add(
            ticketBackendApi.fetchAdditionalOptions(basket.trip?.id ?: 0, AdditionalOptionItemSelections(travelcardCode, optionCodes))
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ reloadBasket() }, { error ->
                    hideLoading()
                    showError(error)
                })
        )
    }

    private fun showError(error: Throwable) {
        if (error is UserFriendlyException) {
            presenterView?.showErrorDialog(error, context.getString(R.string.ok), null, null, null)
        } else {
            presenterView?.showRefresh()
        }
    }

    override fun showLoading() {
        loading = true
        presenterView?.setLoading(true)
    }

    override fun hideLoading() {
        loading = false
        presenterView?.setLoading(false)
    }

    override fun showProgress() {
        // The pay button of the previous-payment row: pays with the original booking's method.
        val method = selectedPaymentMethod
        val type = method?.id?.let { id -> PaymentType.values().firstOrNull { it.value == id } }
        if (type == null) {
            presenterView?.showTimeout()
            return
        }
        startPayment(type, null)
    }

    /**
     * Applies the promo code to the basket. On success the promo state is recorded and the basket
     * reloaded; a refusal goes through AddPromoErrorHandler. The callback gets the answer either way.
     */
    override fun addPromo(promoCode: String, resultCallback: (AddPromoResponseData) -> Unit) {
        val responseRef = Ref.ObjectRef<AddPromoResponseData>()
        responseRef.element = AddPromoResponseData()
        showLoading()
        disposables.add(
            ticketBackendApi.addPromo(PromoRequest(promoCode))
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    responseRef.element = response.data ?: AddPromoResponseData()
                    promoCodeHelper.setPromoCode(promoCode)
                    promoCodeHelper.setPromoStatus(PromoStatus.PROMOAPPLIED)
                    promoCodeHelper.setErrorMessage("")
                    resultCallback(responseRef.element)
                    reloadBasket()
                }, { error ->
                    AddPromoErrorHandler(responseRef, this, promoCode).invoke(error)
                    resultCallback(responseRef.element)
                })
        )
    }

    override fun removePromo(promoCode: String, resultCallback: (RemovePromoResponseData) -> Unit) {
        val responseRef = Ref.ObjectRef<RemovePromoResponseData>()
        responseRef.element = RemovePromoResponseData()
        showLoading()
        disposables.add(
            ticketBackendApi.removePromo(PromoRequest(promoCode))
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    responseRef.element = response.data ?: RemovePromoResponseData()
                    promoCodeHelper.setPromoCode("")
                    promoCodeHelper.setPromoStatus(PromoStatus.PROMOREMOVED)
                    promoCodeHelper.setErrorMessage("")
                    resultCallback(responseRef.element)
                    reloadBasket()
                }, { error ->
                    RemovePromoErrorHandler(responseRef, this, promoCode).invoke(error)
                    resultCallback(responseRef.element)
                })
        )
    }

    /** The register button of the logged-out row: opens the account screens at registration. */
    override fun hideError() {
        (presenterView as? BasketTicketView.ActionListener)?.showMyAccount()
    }

    /** Cancels every request still running. */
    override fun dismiss() {
        disposables.clear()
    }

    override fun showFareData(fareData: FareData) {
        fareData.ticketType?.let { presenterView?.showName(it) }
    }

    /** An extra was added on another screen: the basket is reloaded to show it. */
    override fun showBasketMessages(basketMessages: BasketMessages?) {
        reloadBasket()
    }

    /** A journey row was tapped: its summary opens. */
    override fun onTicketService(ticketService: TicketService?) {
        val service = ticketService ?: return
        (presenterView as? BasketTicketView.ActionListener)?.showJourneySummary(service)
    }

    override fun showTimeout() {
        presenterView?.showTimeout()
    }

    /** The Google Pay sheet returned the customer's payment data: the basket is paid with it. */
    override fun onPaymentData(paymentData: PaymentData) {
        paymentInProgress = true
        showLoading()
        paymentPresenter.confirmGooglePay(paymentData, this)
    }

    override fun showFinished() {
        presenterView?.showDone()
    }

    override fun showSuccess() {
        presenterView?.showDone()
    }

    override fun showRefresh() {
        presenterView?.showRefresh()
    }

    override fun showDone() {
        presenterView?.showDone()
    }

    override fun showRetryButton() {
        presenterView?.showRetryButton()
    }

    /** The login button of the logged-out row: opens the login screen. */
    override fun showBasketEmpty() {
        presenterView?.showCancelled()
    }

    /** The Google Pay sheet was closed without paying: the buttons are enabled again. */
    override fun showPurchaseButton() {
        endPayment()
        presenterView?.showBusy()
    }

    /** The card sheet was closed. */
    override fun hideKeyboard() {
        if (paymentInProgress) {
            endPayment()
        }
    }

    /** Whether a customer is logged in and a promo code is applied to the basket, to be removed on leaving. */
    override fun isLoggedIn(): Boolean =
        promoCodeHelper.promoStatus == PromoStatus.PROMOAPPLIED && promoCodeHelper.promoCode.isNotEmpty()

    /** The customer chose a saved card in the card sheet: the basket is bought with it. */
    override fun showPaymentCard(card: PaymentCardModel) {
        startPayment(PaymentType.CARD_AWC_SAVED, card.id)
    }

    override fun showPromoSuccess() {
        promoCodeHelper.setPromoStatus(PromoStatus.PROMOAPPLIED)
        showBasketItems()
    }

    override fun showCancelled() {
        presenterView?.showCancelled()
    }

    override fun showNoNetwork() {
        hideLoading()
        presenterView?.showNoNetwork()
    }

    /**
     * Removes the applied promo code before the screen is left; blocks until the backend
     * answers, so it is called off the main thread. Returns whether the code was removed.
     */
    override fun isPaymentReady(): Boolean {
        val code = promoCodeHelper.promoCode
        if (code.isEmpty()) return false
        val response = ticketBackendApi.removePromo(PromoRequest(code)).failuresToException().blockingFirst()
        val removed = response.data?.promotionRemoved ?: false
        if (removed) {
            promoCodeHelper.setPromoCode("")
            promoCodeHelper.setPromoStatus(PromoStatus.PROMOREMOVED)
        }
        return removed
    }

    /** The screen is shown again after a dialog: the rows are rebuilt from the loaded basket. */
    override fun showContent() {
        showBasketItems()
    }

    /** The travelcard screen returned: its menu items are kept and the basket reloaded. */
    override fun showTickets(items: List<ParentMenuItem>) {
        parentMenuItems = items
        reloadBasket()
    }

    override fun showFare(fareOption: ReviewOrderItem.FareOption) {
        reloadBasket()
    }

    /** The delivery options screen returned: with an option chosen, the basket is reloaded. */
    override fun setTermsChecked(checked: Boolean) {
        if (checked) {
            reloadBasket()
        }
    }

    /** Shows the booking terms. */
    override fun showTermsDialog() {
        presenterView?.showPair(
            context.getString(R.string.review_order_terms_title),
            context.getString(R.string.review_order_terms_message)
        )
    }

    /** The Google Pay ready-to-pay check answered: its button is offered only when ready. */
    override fun setPromoEnabled(enabled: Boolean) {
        if (googlePayAvailable != enabled) {
            googlePayAvailable = enabled
            showBasketItems()
        }
    }

    override fun onSeasonHolderGiven() {
        seasonHolderGiven = true
        // The holder's details change the basket, and with it the watchdog that paying sends.
        reloadBasket()
    }

    override fun showPaymentOption(bookingStep: BookingStep) {
        onPaymentButtonClicked(bookingStep)
    }

    /** The customer chose to pay another way than with a saved card in the card sheet. */
    override fun showPaymentMethod(bookingStep: BookingStep) {
        val type = paymentTypeOf(bookingStep)
        startPayment(if (type == PaymentType.CARD_AWC_SAVED) PaymentType.CARD_AWC else type, null)
    }

    /** The PayPal button. */
    override fun showCardOption(cardOption: BookingStep) {
        onPaymentButtonClicked(cardOption)
    }

    override fun showNoPaymentMethods() {
        presenterView?.showTimeout()
    }

    /** Google Pay failed: the payment error dialog shows and the buttons are enabled again. */
    override fun showWalletError(status: Status) {
        crashReporter.setCustomKey("walletStatus", status.statusCode.toString())
        endPayment()
        presenterView?.showRefresh()
    }

    override fun isPromoVisible(): Boolean = !isChangeFlow()

    /** The change-of-journey payment error was acknowledged: the original payment method is dropped. */
    override fun hidePromo() {
        selectedPaymentMethod = null
        showBasketItems()
    }

    /** Back was pressed: requests still running are cancelled. */
    override fun showRetry() {
        disposables.clear()
        hideLoading()
    }

    /** The confirm button of a change with nothing to pay. */
    override fun showConfirm() {
        val type = selectedPaymentMethod?.id?.let { id -> PaymentType.values().firstOrNull { it.value == id } }
            ?: PaymentType.CARD_AWC
        paymentInProgress = true
        showLoading()
        paymentPresenter.confirmPayment(type, this)
    }

    override fun showTicketsFromBasket() {
        showBasketItems()
    }

    /** The basket total row: its price is shown. */
    override fun showBasketTotal() {
        val basket = basketData ?: return
        presenterView?.showPair(
            context.getString(R.string.review_order_total_title),
            String.format("£%,.2f", basket.totalCost / 100f)
        )
    }

    override fun showEmptyState() {
        presenterView?.showDone()
    }

    override fun showSummary() {
        onTicketService(state?.outboundTicketService ?: state?.inboundTicketService)
    }

    /**
     * A payment button. Card payments open the card sheet (saved cards or a new one); PayPal and
     * Google Pay start right away.
     */
    override fun onPaymentButtonClicked(bookingStep: BookingStep) {
        val type = paymentTypeOf(bookingStep)
        if (type == PaymentType.CARD_AWC || type == PaymentType.CARD_AWC_SAVED) {
            val basket = basketData ?: return
            if (!checkCanPay(basket)) return
            presenterView?.submitPurchase(purchaseRequest(basket, PaymentType.CARD_AWC))
        } else {
            startPayment(type, null)
        }
    }

    override fun onPaymentButtonTypeChanged() {
        showBasketItems()
    }

    override fun onFareSelected(fareData: FareData) {
        showFareData(fareData)
    }

    /**
     * Asks the backend for the seat map of the journey's first leg and hands it to the seat
     * picker.
     */
    override fun openSeatPicker(journeyData: ReviewOrderItem.JourneyData) {
        val reservation = journeyData.reservations?.firstOrNull() ?: return
        val request = LegFactory.createLeg(reservation.direction, 0)
        showLoading()
        disposables.add(
            ticketBackendApi.submitUpgradeRequest(request)
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    hideLoading()
                    val coachData = CoachData(reservation.direction, response.data.orEmpty(), reservation.seats)
                    (presenterView as? BasketTicketView.ActionListener)?.requestSeatsSelection(
                        coachData,
                        journeyData.passengerCount,
                        journeyData,
                        null
                    )
                }, { error ->
                    hideLoading()
                    showError(error)
                })
        )
    }

    override fun reserveSeats() {
        val basket = basketData ?: return
        presenterView?.showTicketCount(basket.trip?.id ?: 0, basket)
    }

    override fun onTermsClicked() {
        showTermsDialog()
    }

    /** Edit goes back to the ticket selection. */
    override fun onEditClicked() {
        navigator.goBack()
    }

    /**
     * Payment needs a logged-in customer (else the login opens) and a delivery option (else the
     * delivery options open).
     */
    private fun checkCanPay(basket: BasketData): Boolean {
        if (!authDao.isUserLoggedIn()) {
            presenterView?.showCancelled()
            return false
        }
        if (basket.basketDelivery?.selectedDeliveryOption == null) {
            presenterView?.showTicketPrice(REQUEST_DELIVERY, basket)
            return false
        }
        if (basket.journeyType == TicketType.SEASON.paramName && !seasonHolderGiven) {
            presenterView?.showTicketPrice(REQUEST_SEASON_HOLDER, basket)
            return false
        }
        return !paymentInProgress
    }

    private fun startPayment(type: PaymentType, agreementId: String?) {
        val basket = basketData ?: return
        if (!checkCanPay(basket)) return
        paymentInProgress = true
        ticketTabsView.disableButtons()
        showLoading()
        showBasketItems()
        paymentPresenter.purchaseBasket(type, basket, this, agreementId)
    }

    private fun endPayment() {
        paymentInProgress = false
        ticketTabsView.enableButtons()
        hideLoading()
        showBasketItems()
    }

    private fun purchaseRequest(basket: BasketData, type: PaymentType): PurchaseRequestModel {
        val request = PurchaseRequestModel(
            basketWatchDog = basket.basketWatchDog.orEmpty(),
            reviewedPaymentMethod = true,
            totalPrice = basket.totalCost,
            customerData = CustomerDataModel(
                DeliveryDetails(delivery = basket.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName?.value)
            ),
            paymentMethod = type.value
        )
        request.customerDeviceId = preferencesManager.deviceUUID
        return request
    }

    override fun onRedirect(result: PurchaseResultModel, type: PaymentType) {
        endPayment()
        presenterView?.showPaymentResult(result, type)
    }

    override fun onPurchaseComplete(result: PurchaseResultModel, type: PaymentType) {
        paymentInProgress = false
        ticketTabsView.enableButtons()
        hideLoading()
        ticketTabsView.trackAnalytics(BackendAnalytics("Basket", "Purchase", type.value, emptyList()))
        presenterView?.showPurchaseResult(
            BasketTicketView.BasketData(),
            result,
            state?.isRalriLinFlow ?: false,
            selectedPaymentMethod
        )
    }

    /** Google Pay is set up: the wallet sheet opens for the basket's total. */
    override fun onGooglePayReady(totalCost: Int, googlePaySetModel: ApiRequest) {
        hideLoading()
        presenterView?.showTicketError(totalCost, googlePaySetModel)
    }

    override fun onBasketLoaded(basketData: BasketData, type: PaymentType) {
        this.basketData = basketData
        endPayment()
    }

    override fun onPaymentError(error: Throwable, basketData: BasketData?, type: PaymentType) {
        basketData?.let { this.basketData = it }
        crashReporter.recordException(error)
        endPayment()
        when {
            error is UserFriendlyException -> showError(error)
            isChangeFlow() -> presenterView?.hideFareOptions()
            else -> presenterView?.showRefresh()
        }
    }

    companion object {
        private const val REQUEST_DELIVERY = 1
        private const val REQUEST_SEASON_HOLDER = 2

        /** Card and PayPal until the backend names its payment methods. */
        private val DEFAULT_PAYMENT_TYPES = listOf(PaymentType.CARD_AWC, PaymentType.PAY_PAL, PaymentType.GOOGLE_PAY)
    }


    /**
     * Wraps createLeg as a (String, Int) function so it can be passed wherever a leg factory
     * lambda is expected.
     */
    object LegFactory : (String, Int) -> SeatPickerRequest {

        fun createLeg(direction: String, index: Int): SeatPickerRequest {
            return SeatPickerRequest(direction, index)
        }

        override fun invoke(p1: String, p2: Int): SeatPickerRequest {
            return createLeg(p1, p2)
        }
    }

}

/**
 * A deferred ticket fetch. When invoked, it runs OutboundTicketAction inside the ticket error
 * handling of ErrorContentHelper.
 */
class TicketLookup(
    val ticketService: TicketService?,
    val rootService: TicketService,
    val ticketAndRsvData: TicketAndReservationData,
    val presenter: ReviewYourOrderPresenter,
    val bData: BasketData,
    val changeJourney: Boolean,
    val isOutward: Boolean,
    val isReturn: Boolean,
    val bSteps: List<BookingStep>
) : () -> Any? {
    private val reviewOrderPresenter: ReviewYourOrderPresenter = presenter
    private val basketData: BasketData = bData
    private val ralriLin: Boolean = changeJourney
    private val outwardOnly: Boolean = isOutward
    private val returnOnly: Boolean = isReturn
    private val steps: List<BookingStep> = bSteps

    override fun invoke(): Any? {
        // rootService is used only when ticketService is null.
        return ErrorContentHelper.withTicketErrorHandling(
                ticketService ?: rootService,
                ticketAndRsvData,
                OutboundTicketAction(
                        reviewOrderPresenter,
                        basketData,
                        ralriLin,
                        outwardOnly,
                        returnOnly,
                        steps)
        )
    }

    class OutboundTicketAction(
        private val reviewOrderPresenter: ReviewYourOrderPresenter,
        private val basketData: BasketData,
        private val ralriLin: Boolean,
        private val outwardOnly: Boolean,
        private val returnOnly: Boolean,
        private val steps: List<BookingStep>
    ) : (TicketService, TicketAndReservationData) -> Unit {

        /**
         * Nothing is built or shown when getView() returns null.
         */
        override fun invoke(obService: TicketService, tAndReseponse: TicketAndReservationData) {
            (reviewOrderPresenter.getView() as ReviewYourOrderPresenterView?)?.let {
                val ticketAndReservationData = tAndReseponse
                val ticketsData = obService

                // This starts null. Only the open-return branch below sets a return service on the
                // builder.
                val returnTicketsData: TicketService? = null
                val view = it

                val builderData = ReviewOrderBuilder.BuilderData(
                    basketData,
                    ticketsData,
                    returnTicketsData,
                    ticketAndReservationData,
                    view,
                    ralriLin,
                    outwardOnly,
                    returnOnly,
                    steps,
                    reviewOrderPresenter.selectedPaymentMethod,
                    reviewOrderPresenter.isDeliveryComplete(basketData),
                    reviewOrderPresenter.isChangeOutwardSelected,
                    reviewOrderPresenter.isChangeReturnSelected,
                    reviewOrderPresenter.isReturnOfReturn()
                )
                // journeyType is a string compared with the paramName of each TicketType. Any type
                // other than these three falls to the last branch.
                val reviewOrderItems = if (basketData.journeyType == TicketType.SEASON.paramName || basketData.journeyType == TicketType.FLEXI.paramName) {
                    reviewOrderPresenter.adapterDataBuilder.buildSeasonItems(builderData)
                } else if (basketData.journeyType == TicketType.OPEN_RETURN.paramName) {
                    // The return leg runs the opposite way to the outbound one
                    builderData.returnTicketService = (obService.copy(
                            departureLocation = obService.arrivalLocation,
                            arrivalLocation = obService.departureLocation
                    ))
                    // This must come after setReturnTicketService so the builder sees the swapped
                    // return service.
                    reviewOrderPresenter.adapterDataBuilder.buildOpenReturnItems(builderData)
                } else {
                    reviewOrderPresenter.adapterDataBuilder.buildSingleTicketItems(builderData)
                }
                view.showFareList(reviewOrderItems)


            }
        }

    }
}

/**
 * Equality here is identity, because every step is an object.
 */
object IsIdleStep : (BookingStep) -> Boolean {
    override fun invoke(step: BookingStep): Boolean {
        return step == BookingStep.IdleStep
    }
}

object IsCancelledStep : (BookingStep) -> Boolean {
    override fun invoke(step: BookingStep): Boolean {
        return step == BookingStep.CancelledStep
    }
}

/**
 * Returns true only when the two fulfilment types differ, so the same type passed twice gives
 * false.
 */
object DeliveryOptionChanged :
    (FulfilmentType, FulfilmentType) -> Boolean {

    override fun invoke(currentDeliveryOption: FulfilmentType, previousDeliveryOption: FulfilmentType): Boolean {
        return currentDeliveryOption != previousDeliveryOption
    }
}

/**
 * Only a UserFriendlyException updates the response and the promo state. Any other throwable just
 * reloads the basket.
 */
class AddPromoErrorHandler(
        private val responseRef: Ref.ObjectRef<AddPromoResponseData>,
        private val presenter: ReviewYourOrderPresenter,
        private val promoCode: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            if (it is UserFriendlyException) {
                // The message is empty when there are no errors or the first error has no
                // description.
                responseRef.element.errorMessage = it.errors?.firstOrNull()?.errorDesc ?: ""
                presenter.promoCodeHelper.setPromoCode(promoCode)
                presenter.promoCodeHelper.setPromoStatus(PromoStatus.PROMOAPPLIEDERROR)
                presenter.promoCodeHelper.setErrorMessage(it.errors?.firstOrNull()?.errorDesc ?: "")
            }
        }
        // The basket is reloaded for every throwable, not only user-friendly ones.
        presenter.reloadBasket()
    }

}

/**
 * Same flow as AddPromoErrorHandler, but it sets the removed-error status.
 */
class RemovePromoErrorHandler(
        private val responseRef: Ref.ObjectRef<RemovePromoResponseData>,
        private val presenter: ReviewYourOrderPresenter,
        private val promoCode: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            if (it is UserFriendlyException) {
                responseRef.element.errorMessage = it.errors?.firstOrNull()?.errorDesc ?: ""
                presenter.promoCodeHelper.setPromoCode(promoCode)
                presenter.promoCodeHelper.setPromoStatus(PromoStatus.PROMOREMOVEDERROR)
                presenter.promoCodeHelper.setErrorMessage(it.errors?.firstOrNull()?.errorDesc ?: "")
            }
        }
        presenter.reloadBasket()
    }

}

/**
 * Unlike RemovePromoErrorHandler, this records no promo code and never reloads the basket.
 */
class RemovePromoStatusErrorHandler(
        private val responseRef: Ref.ObjectRef<RemovePromoResponseData>,
        private val presenter: ReviewYourOrderPresenter
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        e.let {
            if (it is UserFriendlyException) {
                // The message is empty when there are no errors or the first error has no
                // description.
                responseRef.element.errorMessage = it.errors?.firstOrNull()?.errorDesc ?: ""
                presenter.promoCodeHelper.setPromoStatus(PromoStatus.PROMOREMOVEDERROR)
                presenter.promoCodeHelper.setErrorMessage(it.errors?.firstOrNull()?.errorDesc ?: "")
            }
        }
    }

}
