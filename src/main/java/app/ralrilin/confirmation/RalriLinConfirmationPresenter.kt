/*
 * Drives the confirmation screen shown after a rail purchase or journey change. setBookingState
 * stores the basket, payment and purchase state, then refresh renders the paid or refund summary,
 * the ticket details and the action button from it. attachView stamps a fetch start time and loads
 * tickets: through the booking details use case in a coroutine when the flavour asks for it,
 * otherwise through repeated wallet requests with RxJava. Either path looks for the direct
 * fulfilment ticket of this booking, and assigning it through an observable field hands it to the
 * view. Smartcard load outcomes become analytics events and error dialogs, so setBookingState must
 * run before attachView for the fetches to see the booking.
 */
package app.ralrilin.confirmation

import analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import authflow.AuthDao
import base.BasePresenter
import booking.FetchBookingDetailsUseCase
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedTicketPortion
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import com.firsthulltrains.R
import dates.DateFormatter
import di.ScopeHolder
import common.DialogFactory
import errors.ErrorDialogs
import app.welvimex.viewmodel.ItsoSmartcardViewModel
import java.util.Calendar
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.ticket.mapping.TicketMapper
import ticket.TicketsResponse
import network.DataResult
import network.DataSource
import app.currency.CurrencyFormatter as PenceFormatter
import flavour.FlavourProvider
import providers.ResourceProvider
import app.tickets.basket.ReviewOrderBuilder
import app.smartcard.errors.SmartcardError
import app.smartcard.errors.ErrorState
import smartcardloader.SmartcardLoader.LoadError
import schedulers.DispatcherProvider
import mt.SchedulerProvider
import common.safeLet
import common.safeLet3

/**
 * Holds all screen state in mutable fields shared by the render and fetch methods. context is
 * nullable, and only the ErrorDialogs lookups need it; when it is null those messages fall back to
 * string resources.
 */
class RalriLinConfirmationPresenter(
    private val context: Context?,
    private val analytics: AnalyticsTracker,
    private val resources: ResourceProvider,
    private val schedulers: SchedulerProvider,
    private val secureStorage: SecureStorageManager,
    private val networkDao: DataSource,
    private val authDao: AuthDao,
    private val flavourProvider: FlavourProvider,
    private val adapterDataBuilder: ReviewOrderBuilder,
    private val dispatcherProvider: DispatcherProvider,
    private val fetchBookingDetailsUseCase: FetchBookingDetailsUseCase,
    private val walletResponseMapper: TicketMapper,
) : BasePresenter<ConfirmationView>(), ConfirmationPresenter, ScopeHolder {

    private var paymentMethod: PaymentMethod? = null
    private var basketView: BasketTicketView.State? = null
    private var purchaseResult: PurchaseResultModel? = null
    /**
     * Chooses between confirmed totals and basket display cost in totalPaidText, and together with
     * a rail flavour refund basket it switches the footer text to the refund method.
     */
    private var isPurchaseComplete = false
    /**
     * Null until the first attachView, which sets it on every attach; it both marks the first
     * attach for the loading state and starts the 15 second polling window in handleWalletTickets.
     */
    private var lastFetchTimeMs: Long? = null

    /**
     * Only a change to a non-null ticket reaches the view, so assigning null or an equal ticket
     * again never reloads it.
     */
    private var directFulfilmentTicket by Delegates.observable<DirectFulfillmentTicket?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue && newValue != null) {
            view?.loadDirectTicket(newValue)
        }
    }

    /**
     * Empty until the booking details flow maps the fetched data; showPromoDiscount reads it to
     * build basket rows and detect promo pricing.
     */
    var discountedTickets = listOf<DiscountMappedKMMTicket>()

    companion object {}

    override fun setBookingState(
        paymentMethod: PaymentMethod?,
        basketView: BasketTicketView.State?,
        purchaseResult: PurchaseResultModel?,
        isPurchaseComplete: Boolean,
    ) {
        this.paymentMethod = paymentMethod
        this.basketView = basketView
        this.purchaseResult = purchaseResult
        this.isPurchaseComplete = isPurchaseComplete
        // Redraws at once so the screen matches the state just stored.
        refresh()
    }

    override fun refresh() {
        super.refresh()
        // Called with its defaults, so the paid text follows the purchase state and not a promo
        // refund amount.
        showRefundAmount()
        view?.setRefreshing(true)
        view?.showLoadingOverlay()
        showTicketSummary()
        // The button is set only once the delivery type is known; passing false means a direct
        // fulfilment booking offers the load ticket action first.
        basketView?.basketData?.selectedDeliveryOptionType?.let {
            updateActionButton(it, false)
        }
    }

    override fun onBookingReferenceClicked() {
        analytics.trackBookingDetailsViewed()
        // The reference format depends on whether the rail flavour is active.
        view?.setBookingReference(purchaseResult?.getBookingReference(flavourProvider.isRailFlavour()))
    }

    override fun onCloseClicked() {
        analytics.trackBackPressed()
        view?.close()
    }

    override fun onRetry() {
        view?.showInfoSheet()
    }

    override fun attachView(view: ConfirmationView) {
        super.attachView(view)
        onScreenShown()

        val data = basketView
        // The loading state is raised only on the first attach of a direct fulfilment booking,
        // because lastFetchTimeMs is still null then.
        if (data != null && isDirectFulfilment(data) && lastFetchTimeMs == null) {
            view.setLoading(true)
        }

        // Restamped on every attach, so reattaching the view restarts the 15 second wait for
        // smartcard details.
        lastFetchTimeMs = Calendar.getInstance().timeInMillis
        refreshWallet()
    }

    /**
     * Maps each smartcard load error to a title, a message, whether the dialog can be dismissed,
     * and an analytics category. Blocked, full and expired cards give non-dismissable dialogs,
     * while connection and wrong-card errors can be dismissed.
     */
    override fun onSmartcardError(error: LoadError, ticket: DirectFulfillmentTicket?) {
        val title: String?
        val message: String?
        val dismissable: Boolean
        val smartcardError: SmartcardError?

        when (error) {
            LoadError.ERROR_GENERAL -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_title)
                message = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                dismissable = true
                smartcardError = SmartcardError.GENERAL
            }
            LoadError.ERROR_BLOCKED -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_title)
                message = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_smartcard_message)
                dismissable = false
                smartcardError = SmartcardError.BLOCKED
            }
            LoadError.ERROR_LIMIT -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_title)
                message = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_message)
                dismissable = false
                smartcardError = SmartcardError.FULL
            }
            LoadError.ERROR_INCORRECT_SMARTCARD -> {
                title = resources.getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_title)
                // The card number expected by the ticket goes into the message; a missing ticket
                // or number leaves an empty string in its place.
                val formattedSmartcardNumber = ticket?.smartcardNumber?.let {
                    DialogFactory.formatSmartcardNumber(it)
                }
                message = resources.getString(
                    R.string.order_info_load_to_smartcard_error_incorrect_smartcard_message,
                    formattedSmartcardNumber ?: "",
                )
                dismissable = true
                smartcardError = SmartcardError.INCORRECT_SMARTCARD
            }
            LoadError.ERROR_EXPIRED -> {
                title = resources.getString(R.string.load_to_smartcard_error_expired_title)
                message = resources.getString(R.string.load_to_smartcard_error_expired_smartcard_message)
                dismissable = false
                smartcardError = SmartcardError.EXPIRED
            }
            else -> {
                // Errors not listed here reach the view with null title and message and a
                // non-dismissable flag, and analytics receives a null category.
                title = null
                message = null
                dismissable = false
                smartcardError = null
            }
        }

        analytics.trackSmartcardError(smartcardError)
        view?.showLoadError(title, message, dismissable)
    }

    override fun onLoadResult(result: ItsoSmartcardViewModel.Result) {
        when (result) {

            is ItsoSmartcardViewModel.Result.Success -> {
                analytics.trackDirectTicketLoaded()
                // With isDirectTicketLoaded set to true, the button switches from loading the
                // ticket to the closing label.
                updateActionButton(FulfilmentType.DIRECT_FULFILMENT, true)
            }

            is ItsoSmartcardViewModel.Result.MovedEarly -> {
                analytics.trackSmartcardError(SmartcardError.MOVED_EARLY)

                val title = resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_title)

                // Looks up a message for the not-present error key, with the moved-early text as
                // its default; without a context the connecting message is used instead.
                val errorMessage = context?.let {
                    ErrorDialogs.findMessage(
                        it,
                        "ERROR_CM_NOT_PRESENT",
                        resources.getString(
                            R.string.order_info_load_to_smartcard_error_moved_early_smartcard_message,
                        ),
                    )
                }
                val message = errorMessage
                    ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)

                view?.showLoadError(
                    title,
                    message,
                    true,
                )
            }

            is ItsoSmartcardViewModel.Result.Failed -> {
                analytics.trackSmartcardError(SmartcardError.GENERAL)
                view?.showLoadError(
                    resources.getString(R.string.order_info_load_to_smartcard_error_loading_title),
                    runCatching {
                        result.error?.let { error ->
                            context?.let {
                                ErrorDialogs.formatMessage(
                                    it,
                                    error,
                                )
                            }
                        } ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                    }.getOrDefault(resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)),
                    false,
                )
            }

            is ItsoSmartcardViewModel.Result.Unknown -> {
                analytics.trackSmartcardError(SmartcardError.GENERAL)
                view?.showLoadError(
                    resources.getString(R.string.order_info_load_to_smartcard_error_loading_title),
                    resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message),
                    false,
                )
            }
        }
    }

    override fun onScreenShown() {
        analytics.trackScreenView()
    }

    /**
     * Polling runs through here again and again, so every retry uses the same source chosen by
     * flavour.
     */
    private fun refreshWallet() {
        if (flavourProvider.isBookingDetailsFlow()) {
            fetchBookingAndTicket()
        } else {
            fetchWallet()
        }
    }

    private fun fetchWallet() {
        // The stored wallet's earliest and latest attributes bound the request; with no stored
        // wallet both bounds are null.
        val walletData = secureStorage.wallet?.toWalletData()
        val rangeAtt = walletData?.attributes

        // Disposes the subscriptions held so far, so each repeated fetch replaces the previous one
        // instead of adding to it.
        disposables.clear()
        val disposable = networkDao.getWallet(
            rangeAtt?.earliest,
            rangeAtt?.latest,
        ).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(
            { walletResult ->
                when (walletResult) {
                    is DataResult.NetworkSuccess -> handleMoreWalletTickets(walletResult.data)
                    is DataResult.AuthError -> showWalletFetchError("Auth Error, Cache Success")
                    is DataResult.NetworkError -> showWalletFetchError("Network Error, Cache Success")
                    is DataResult.CacheSuccess -> handleWalletLoaded(walletResult.data)
                    is DataResult.Error -> showWalletFetchError(walletResult.throwable.message)
                    is DataResult.Failure -> showWalletFetchError(walletResult.throwable.message)
                }
            },
            { error ->
                showWalletFetchError(error.message)
            },
        )
        disposables.add(disposable)
    }

    private fun isDirectFulfilment(data: BasketTicketView.State): Boolean {
        // Reads the fulfilment type from the basket delivery's selected option, while
        // handleWalletTickets and refresh read selectedDeliveryOptionType.
        return data.basketData.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName == FulfilmentType.DIRECT_FULFILMENT
    }

    private fun isSeasonOrFlexi(data: BasketTicketView.State): Boolean {
        // Journey types are compared as their parameter strings.
        return data.basketData.journeyType == TicketType.SEASON.paramName
            || data.basketData.journeyType == TicketType.FLEXI.paramName
    }

    private fun isOpenReturn(data: BasketTicketView.State): Boolean =
        data.basketData.journeyType == TicketType.OPEN_RETURN.paramName

    @Suppress("ReturnCount")
    private fun handleWalletTickets(
        data: WalletData,
        isFirstAttempt: Boolean,
    ) {
        // Returns quietly without a basket, for bookings that are not direct fulfilment, and once
        // a ticket has already been taken.
        val basketData = basketView?.basketData ?: return

        if (basketData.selectedDeliveryOptionType == FulfilmentType.DIRECT_FULFILMENT && directFulfilmentTicket == null) {
            val data = data.attributes ?: return
            val allTickets = data.directFulfillmentTickets ?: return
            // Matches on booking references built the same flavour-dependent way as
            // onBookingReferenceClicked.
            val matchingTicket = allTickets.find {
                it.getBookingReference(flavourProvider.isRailFlavour()) ==
                    purchaseResult?.getBookingReference(flavourProvider.isRailFlavour())
            } ?: return

            // A ticket is accepted only once both smartcard fields are present, because loading to
            // a card needs them.
            if (matchingTicket.smartcardNumber != null && matchingTicket.smartcardReference != null) {
                directFulfilmentTicket = matchingTicket
                view?.setLoading(false)
            } else if (isFirstAttempt) {
                // Keep fetching until the ticket carries its smartcard details or 15 seconds have passed.
                val timeout: Long = lastFetchTimeMs?.plus(15000L) ?: return
                if (timeout > Calendar.getInstance().timeInMillis) {
                    refreshWallet()
                } else {
                    showWalletFetchError("Wallet Fetch Timeout")
                }
            }
        }
    }

    /**
     * Partial pages are checked with isFirstAttempt false, so they never trigger the timeout
     * branch. The follow-up fetch continues until a CacheSuccess or an error ends the loop.
     */
    private fun handleMoreWalletTickets(data: WalletData) {
        Logger2.info("More tickets available. Fetching again...")
        handleWalletTickets(data, false)
        refreshWallet()
    }

    private fun updateActionButton(
        type: FulfilmentType,
        isDirectTicketLoaded: Boolean,
    ) {
        view?.let {
            // Only an unloaded direct fulfilment ticket gets the load ticket label with the Retry
            // state; every other case gets the closing label with Close.
            if (type == FulfilmentType.DIRECT_FULFILMENT && !isDirectTicketLoaded) {
                it.setActionButton(
                    resources.getString(R.string.load_ticket),
                    ErrorState.Retry,
                )
            } else {
                it.setActionButton(
                    resources.getString(R.string.change_of_journey_cta_button_label),
                    ErrorState.Close,
                )
            }
        }
    }

    private fun handleWalletLoaded(data: WalletData) {
        Logger2.info("All tickets downloaded. Fetch complete!")
        analytics.trackWalletFetchSucceeded()
        // A finished download counts as the first attempt, which allows the timed retry for a
        // ticket still missing card details.
        handleWalletTickets(data, true)
    }

    /**
     * The message only goes to the log; the user sees the same fixed dialog for every failure,
     * loading stops, and the button switches to Close so the screen can be left.
     */
    private fun showWalletFetchError(message: String?) {
        Logger2.warn("Wallet fetch failed: %s", message)
        analytics.trackWalletFetchFailed()
        view?.also { view ->
            view.setLoading(false)
            view.showErrorDialog(
                resources.getString(R.string.error_message_auto_wallet_population_title),
                resources.getString(R.string.error_message_auto_wallet_population_message),
            )
            view.setActionButton(
                resources.getString(R.string.change_of_journey_cta_button_label),
                ErrorState.Close,
            )
        }
    }

    /**
     * refresh calls this with the defaults, and showPromoDiscount calls it again with
     * isRefundComplete true and the outward booking price. It needs both basketView and the view.
     */
    private fun showRefundAmount(isRefundComplete: Boolean = false, refundAmount: Double = 0.0) {
        safeLet(basketView, view) { data, view ->
            val adultCount = data.basketData.allPassengerInfo?.passengersCount ?: 0
            val adultsString = resources.getPlural(R.plurals.passengers, adultCount, adultCount)

            // Rail flavour refunds on a completed purchase describe where the money returns; every
            // other case names the confirmation email.
            val refundTextToUse = if (flavourProvider.isRailFlavour() && isPurchaseComplete && data.basketData.isRefund()) {
                val result = SpannableStringBuilder()
                result.appendRefundMethod()
            } else {
                val result = SpannableStringBuilder().append(
                    resources.getString(
                        R.string.change_of_journey_confirmation_email,
                    ),
                )
                // Records where the email starts so only the address is bold: a 30 character
                // prefix and a 15 character email give a bold span from 30 to 45. With no login
                // email the span is empty.
                val emailStart = result.length
                authDao.getLoginEmail()?.apply {
                    result.append(this)
                }
                result.setSpan(
                    StyleSpan(Typeface.BOLD),
                    emailStart,
                    result.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                result
            }

            val paidText = totalPaidText(data, isRefundComplete, refundAmount)

            view.setRefundDetails(
                paidText,
                fareTypeSummary().orEmpty(),
                adultsString,
                refundTextToUse,
            )
        }
    }

    /**
     * Needs basketView and the view; it runs after the booking details fetch has filled
     * discountedTickets.
     */
    private fun showPromoDiscount() {
        safeLet(basketView, view) { data, view ->
            // A total to pay of zero is shown as "No charge".
            val totalToPay = data.basketData.totalToPayInPence
            // A zero total shows the no charge state and skips the basket rows; a null total goes
            // to the else branch.
            if (totalToPay == 0) {
                view.showNoCharge()
            } else {
                val service = data.outwardService ?: data.returnService
                view.setBasketItems(
                    adapterDataBuilder.createBasketViewModel(
                        data.basketData,
                        service,
                        isPurchaseComplete,
                        discountedTickets,
                    ),
                )

                val outwardTicket = discountedTickets.find {
                    // Single tickets count as the outward portion.
                    it.ticketPortion == DiscountMappedTicketPortion.OUTWARD || it.ticketPortion == DiscountMappedTicketPortion.SINGLE
                }

                val returnTicket = discountedTickets.find {
                    it.ticketPortion == DiscountMappedTicketPortion.RETURN
                }

                // When either portion carries a promo, the summary is redrawn with the outward
                // ticket's booking price, and nothing changes if that price is null.
                if (outwardTicket?.isPromoApplied == true || returnTicket?.isPromoApplied == true) {
                    outwardTicket?.let {
                        it.bookingPrice?.let { price ->
                            showRefundAmount(isRefundComplete = true, refundAmount = price.toDouble())
                        }
                    }
                }
            }
        }
    }

    private fun totalPaidText(
        data: BasketTicketView.State,
        isRefundComplete: Boolean,
        refundAmount: Double,
    ) = if (isPurchaseComplete) {
        val totalToPay = data.basketData.totalToPayInPence
        if (flavourProvider.isRailFlavour() && data.basketData.isRefund()) {
            // Refund totals are shown as positive pence, so -1250 is formatted as 1250.
            val refundTotal = totalToPay?.let { abs(totalToPay) }
            resources.getString(
                R.string.order_confirmation_refund_processing,
                refundTotal?.let { PenceFormatter.format(it) },
            )
        } else if (totalToPay != null && totalToPay > 0) {
            resources.getString(
                R.string.order_confirmation_total_paid,
                PenceFormatter.format(totalToPay),
            )
        } else {
            resources.getString(
                R.string.change_of_journey_confirmation_cost_no_charge,
            )
        }
    } else {
        if (isRefundComplete) {
            resources.getString(
                R.string.order_confirmation_total_paid,
                formatPrice(refundAmount),
            )
        } else {
            resources.getString(
                R.string.order_confirmation_total_paid,
                data.basketData.totalDisplayCost,
            )
        }
    }

    /**
     * Gives null when either date is missing or formats to empty text, a single date when both
     * format the same, and otherwise the combined validity string.
     */
    private fun validityText(data: BasketTicketView.State): String? =
        formatOutwardDate(data)
            ?.let { departureDate ->
                formatValidToDate(data)?.let { validity ->
                    if (departureDate.isEmpty() || validity.isEmpty()) null
                    else if (departureDate == validity) departureDate
                    else resources.getString(R.string.order_confirmation_openreturn_returnvalidity, departureDate, validity)
                }
            }

    /**
     * Outward service details come first, and the return service is used only when there is no
     * outward service.
     */
    private fun formatDepartureLocation(data: BasketTicketView.State): String? =
        data.outwardService?.departureLocation ?: data.returnService?.departureLocation

    private fun formatArrivalLocation(data: BasketTicketView.State): String? =
        data.outwardService?.arrivalLocation ?: data.returnService?.arrivalLocation

    private fun formatDepartureTime(data: BasketTicketView.State): String? =
        data.outwardService?.departureTime?.let { DateFormatter.format(it, DateFormatter.TIME_FORMAT) }

    /**
     * Null when there is no return service, which leaves the validity slot empty for a single
     * journey.
     */
    private fun formatReturnTime(data: BasketTicketView.State): String? =
        data.returnService?.departureTime?.let { DateFormatter.format(it, DateFormatter.TIME_FORMAT) }

    /**
     * Both dates come from the first fare only; an empty or null fare list gives null.
     */
    private fun formatOutwardDate(data: BasketTicketView.State): String? =
        data.basketData.fareList?.firstOrNull()?.outwardDate?.let {
            DateFormatter.format(
                it,
                DateFormatter.DATE_FORMAT,
            )
        }

    private fun formatValidToDate(data: BasketTicketView.State): String? =
        data.basketData.fareList?.firstOrNull()?.validToDate?.let {
            DateFormatter.format(
                it,
                DateFormatter.DATE_FORMAT,
            )
        }

    /**
     * Builds a code to description map, pairs each fare's ticket type with its prefix, drops
     * repeated pairs and codes with no description, then joins prefix plus description with " & ".
     * Two fares of one type and one of another give two joined parts.
     */
    private fun fareTypeSummary(): String? =
        basketView?.basketData?.basketDetails?.journey?.let { journey ->
            safeLet(journey.fareList, journey.ticketTypeInfoList) { fareList, codeTicketType ->
                val map = codeTicketType.associate { it.code to it.description }
                fareList.mapNotNull { fareData -> fareData.ticketType?.let { it to fareData.getTicketPrefix(resources) } }
                    .distinct()
                    .mapNotNull { map[it.first]?.let { item -> it.second + item } }
                    .joinToString(separator = " & ")
            }
        }

    private fun showTicketSummary() {
        // Shows nothing until basketView, purchaseResult and the view are all present.
        safeLet3(basketView, purchaseResult, view) { data, result, view ->
            val departureTime = if (isSeasonOrFlexi(data)) formatOutwardDate(data) else formatDepartureTime(data)
            val validity = when {
                isSeasonOrFlexi(data) -> formatValidToDate(data)
                isOpenReturn(data) -> validityText(data)
                else -> formatReturnTime(data)
            }
            val departureLocation = formatDepartureLocation(data)
            val arrivalLocation = formatArrivalLocation(data)
            // Missing passenger counts default to 0 before the passenger string is built.
            val adults = data.basketData.allPassengerInfo?.adults ?: 0
            val children = data.basketData.allPassengerInfo?.children ?: 0
            val braroza = data.basketData.brarozaCount ?: 0
            val passengers = getPassengersString(adults, children, braroza, resources)

            view.showTicketDetails(
                departureTime,
                validity,
                departureLocation,
                arrivalLocation,
                passengers,
                fareTypeSummary(),
                result.bookingReference,
                isSeasonOrFlexi(data),
            )
        }
    }

    private fun fetchBookingAndTicket() {

        // Runs on the view's coroutine scope, so nothing happens without a view or scope, and the
        // work stops with that scope.
        view?.coroutineScope?.launch {

            // A null purchase result or reference throws at this point, inside the coroutine.
            val bookingReference = purchaseResult?.bookingReference!!
            val result = fetchBookingDetailsUseCase.execute(bookingReference)

            // Failures share the wallet error path, which gives the same dialog and the Close
            // button.
            result.error?.let {
                showWalletFetchError(it.message)
                return@launch
            }

            Logger2.info("fetchBookingDetailsUseCase%s", result.data.toString())
            // Discounted tickets are set before showPromoDiscount because that method reads them.
            discountedTickets = walletResponseMapper.toDiscountMappedTickets(result.data)
            showPromoDiscount()
            view?.setRefreshing(false)

            // Mapping runs on the IO dispatcher. Matching here uses the raw bookingReference and
            // does not check smartcard fields or poll, unlike the wallet path.
            val match = withContext(dispatcherProvider.io()) {
                walletResponseMapper
                    .toAttributesFromResponse(TicketsResponse(result.data))
                    .let { walletData -> walletData.directFulfillmentTickets?.find { it.bookingReference == bookingReference } }
            }

            match?.let {
                directFulfilmentTicket = it
                view?.setLoading(false)
            }
        }
    }

    /**
     * Appends where the refund goes, based on the payment method id: the PayPal variants, Google
     * Pay, or a card named by its last digits or by a generic phrase. It then appends the refund
     * period sentence in bold. append returns this same builder, so the returned result is the
     * receiver.
     */
    private fun SpannableStringBuilder.appendRefundMethod(): SpannableStringBuilder {

        val paymentMethodIdAsString = paymentMethod?.id
        val result = when {
            paymentMethodIdAsString == PaymentType.NETS_PAYPAL.value || paymentMethodIdAsString == PaymentType.PAY_PAL.value ->
                append(resources.getString(R.string.change_of_journey_confirmation_refund_paypal))

            paymentMethodIdAsString == PaymentType.GOOGLE_PAY.value ->
                append(resources.getString(R.string.change_of_journey_confirmation_refund_google_pay))

            else -> {
                // takeLast(4) keeps up to four trailing characters, so a 16 digit number keeps its
                // last four and a null number gives an empty string, which selects the unknown
                // card text.
                val lastDigits = paymentMethod?.defaultPaymentCard?.cardNumber?.takeLast(4).orEmpty()
                val isLastDigitsNotBlank = lastDigits.isNotBlank()
                val str = when (isLastDigitsNotBlank) {
                    true -> append(resources.getString(R.string.change_of_journey_confirmation_refund_known_card, lastDigits))
                    false -> append(resources.getString(R.string.change_of_journey_confirmation_refund_unknown_card))
                }

                if (isLastDigitsNotBlank) {
                    // Bold the card's last digits within the appended text.
                    val startIndex = indexOf(lastDigits, 0, true)
                    this.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        lastDigits.length + startIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    this
                } else {
                    str
                }
            }
        }

        // The length before appending marks the start of the bold span, so only the refund period
        // sentence becomes bold.
        val refundPeriodStart = length
        append(resources.getString(R.string.change_of_journey_confirmation_refund_28_days))
        setSpan(
            StyleSpan(Typeface.BOLD),
            refundPeriodStart,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return result
    }
}
