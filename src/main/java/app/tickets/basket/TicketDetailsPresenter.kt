/*
 * Loads a booking's tickets into the ticket details screen, then shows the delay repay action for
 * each of its trips. load reads the repository flow through GarvoriaMappingFlow and
 * GarvoriaMappingCollector, which record the trips and a print name, map each response to a
 * UnifiedTicket and pass it to UnifiedTicketCollector, which stores and shows it. After the ticket
 * flow ends, each trip's results go through DelayRepayActionsFetcher, DelayRepayFlowCollector and
 * UnifiedTicketUpdater to renderUpdatedTicket, and failures go to the logger and error handler.
 * The helper classes share state through the presenter's fields and a Ref holding the print name.
 * A view must be attached before load, because load takes its coroutine scope from that view.
 */
package app.tickets.basket

import android.content.res.Resources
import app.analytics.delayrepay.DelayRepayAnalytics
import app.common.navigation.Navigator
import app.ticketdetails.ReviewOrderItem
import booking.BookingRepository
import claims.model.ClaimAction
import claims.model.ClaimException
import claims.model.DelayRepayInfo
import claims.model.DelayRepayResult
import claims.ui.ClaimError
import com.firsthulltrains.R
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.model.selvodor.Reservation
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DiscountMappedKMMTicket as DiscountDetails
import features.Encryptor
import features.JourneyUpgrades
import features.NfcFeatureProvider
import flavour.FlavourProvider
import flavour.TicketRowCallbacks
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2 as Log
import mt.SchedulerProvider
import providers.ResourceProvider
import schedulers.DispatcherProvider
import ticket.KmmTicket
import ticket.TicketsResponse
import usecases.GetDelayRepayInfoUseCase
import usecases.GetDelayRepayTicketLinkUseCase
import usecases.PostSalesRepository
import usecases.UnifiedTicketMapper

/**
 * Builds a one-item list: departure is the first argument and arrival the fourth, and every other
 * field is blank, null or false.
 */
fun getSingleJourneyProvider(): (String, String) -> List<ReviewOrderItem> = { departure, arrival ->
    listOf(ReviewOrderItem.JourneyDetailsData(departure, "", null, arrival, null, null, null, false, false, false))
}

class ReservationSeatComparator : Comparator<Reservation> {
    /**
     * Orders by placeId through compareValues, which sorts a null value before any non-null one.
     */
    override fun compare(a: Reservation, b: Reservation): Int = compareValues(a.placeId, b.placeId)
}

class ReservationCoachComparator : Comparator<Reservation> {
    /**
     * Orders by coach through compareValues, so a null coach sorts first.
     */
    override fun compare(a: Reservation, b: Reservation): Int = compareValues(a.coach, b.coach)
}

class ReservationCoachOrderComparator : Comparator<Reservation> {
    /**
     * Orders by coach through compareValues, so a null coach sorts first.
     */
    override fun compare(a: Reservation, b: Reservation): Int = compareValues(a.coach, b.coach)
}
class DiscountDetailsCollector(private val presenter: TicketDetailsPresenter) : FlowCollector<List<DiscountDetails>> {
    /**
     * Replaces the presenter's discount list with each emitted list, and logs the list before and
     * after the update.
     */
    override suspend fun emit(value: List<DiscountDetails>) {
        Log.log("setDiscountedPrice%s", value.toString())
        presenter.setTicketItems(value)
        Log.log("presenter getDiscountDetailsByBookingRef%s", presenter.ticketItems.toString())
    }
}

/**
 * The name arrives through a shared Ref that GarvoriaMappingCollector fills, not through the
 * emitted ticket.
 */
class UnifiedTicketCollector(
    private val presenter: TicketDetailsPresenter,
    private val garvoriaName: Ref.ObjectRef<String>
) : FlowCollector<UnifiedTicket> {
    /**
     * Runs once per mapped response. The ticket is stored and shown each time, so the screen
     * follows the latest emission.
     */
    override suspend fun emit(value: UnifiedTicket) {
        value?.let {
            it.garvoriaName = garvoriaName.element
            presenter.updateTicket(it)

            // The flag only drops once an emission lacks fetched details. If the first ticket
            // already has details, a later one can still hide the upgrade option.
            if (presenter.initialLoad && !it.hasFetchedDetails) {
                presenter.hideUpgradeOption()
                presenter.initialLoad = false
            }
            println("Apicalledherewithdata" + it.garvoriaName)
        }
    }
}

// Maps each tickets response to a unified ticket before passing it downstream.
class GarvoriaMappingFlow(
    private val presenter: TicketDetailsPresenter,
    private val upstream: Flow<TicketsResponse>,
    private val bookingRef: String,
    private val garvoriaName: Ref.ObjectRef<String>
) : Flow<UnifiedTicket> {
    override suspend fun collect(collector: FlowCollector<UnifiedTicket>) {
        // Each collect starts a fresh collection of the upstream flow, with a new mapping
        // collector.
        upstream.collect(GarvoriaMappingCollector(presenter, collector, bookingRef, garvoriaName))
    }
}

class GarvoriaMappingCollector(
    private val presenter: TicketDetailsPresenter,
    private val downstream: FlowCollector<UnifiedTicket>,
    private val bookingRef: String,
    private val garvoriaName: Ref.ObjectRef<String>
) : FlowCollector<TicketsResponse> {
    /**
     * Trips and the print name are recorded on the presenter before mapping. So by the time load's
     * ticket flow ends, they describe the last response.
     */
    override suspend fun emit(value: TicketsResponse) {
        val tickets = value.tickets
        // Trips are replaced per response, not added to. A later response drops the trips of an
        // earlier one.
        presenter.setDelayRepayActions(tickets)
        // Each pass overwrites the Ref, so it ends holding the last ticket's print name. An empty
        // list leaves the earlier value in place.
        tickets.forEach { ticket ->
            garvoriaName.element = "${ticket.garvoriaPrintName}"
            println("Garvoria Name: ${ticket.garvoriaName}")
        }
        val unifiedTicket = presenter.unifiedTicketMapper.map(tickets, bookingRef)
        // The garvoria name is written before this emit, so UnifiedTicketCollector reads the value
        // for this same response.
        downstream.emit(unifiedTicket)
    }

}

class DelayRepayActionsFetcher(
    private val presenter: TicketDetailsPresenter,
    private val orderId: String,
    private val legId: Int
) {
    suspend operator fun invoke() {
        // The presenter's interactor is used, so every trip's fetch goes through the same use
        // case.
        val flow = presenter.delayRepayInteractor.fetchDelayRepayActions(orderId, legId)
        // collectLatest cancels the handling of a previous result when a newer one arrives, so
        // only the newest result is sure to finish rendering.
        flow.collectLatest { result ->
            DelayRepayFlowCollector(presenter).invoke(result)
        }
    }
}

class DelayRepayFlowCollector(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke(result: DelayRepayResult) {
        // The presenter holds one refunds state for all trips. With trips [3, 5], what is shown
        // last comes from trip 5's results.
        presenter.setRefundsState(result.refundsState)
        // Setting the flag here means the next render reports analytics once for this result.
        presenter.setAnalyticsPending(true)
        // The render runs in the io context. renderUpdatedTicket switches to Main itself for its
        // view calls.
        withContext(presenter.dispatchers.io()) {
            UnifiedTicketUpdater(presenter).invoke()
        }
    }
}

class UnifiedTicketUpdater(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        // Reads the presenter's current ticket when it runs, not a copy taken when the result
        // arrived.
        presenter.renderUpdatedTicket(presenter.unifiedTicket)
    }
}

class DelayRepayFailureLogger(
    private val orderId: String,
    private val legId: Int?
) : () -> Unit {
    override fun invoke() {
        // legId may be null here, and the log then prints it as null.
        Log.log("getDelayRepayActions failed. orderId=$orderId, tripId=$legId")
    }
}

class CreateDelayRepayErrorHandler(
    private val presenter: TicketDetailsPresenter,
    private val throwable: Throwable
) {
    suspend operator fun invoke() {
        // The refund control is turned off before the error shows. Each call is skipped when no
        // view is attached.
        presenter.view?.setRefundEnabled(false)
        // Only a ClaimException keeps its code and details; any other throwable becomes Unknown.
        val error = when (throwable) {
            is ClaimException -> ClaimError.Api(throwable.errorCode, throwable.details)
            else -> ClaimError.Unknown
        }

        presenter.view?.showBookingInfo(error)
    }
}

class CreateDelayRepayErrorMessage(
    private val presenter: TicketDetailsPresenter,
    private val message: String
) {
    suspend operator fun invoke() {
        // Disables refunds, then shows the given text; nothing happens without a view.
        presenter.view?.setRefundEnabled(false)
        presenter.view?.showMessage(message)
    }
}

class RefreshStartLoading(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        // Like the other small handlers here, it does nothing once the view is detached.
        presenter.view?.setVisible(true)
    }
}

class RefreshCompleteHandler(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        // Asks the view for its cancel dialog, with no state change on the presenter.
        presenter.view?.showCancelDialog()
    }
}

class RefreshStopLoading(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        // Hides the view through setVisible(false), the reverse of RefreshStartLoading.
        presenter.view?.setVisible(false)
    }
}

/**
 * The ticket details screen's presenter: loads the booking's tickets from the backend, maps them
 * to a [UnifiedTicket] and shows it on the attached [TicketDetailsView], then shows what the
 * customer can do about delays on each of its trips.
 *
 * The screen's refunds, upgrades, smartcard and navigation are not on it yet: their dependencies
 * are taken, as TicketDetailsComponentFactory passes them, and not used.
 */
@Suppress("UNUSED_PARAMETER")
class TicketDetailsPresenter(
    private val resourceProvider: ResourceProvider,
    schedulerProvider: SchedulerProvider,
    resources: Resources,
    ticketRowCallbacks: TicketRowCallbacks,
    flavourProvider: FlavourProvider,
    refundsTracker: GarveRixView,
    navigator: Navigator,
    encryptor: Encryptor,
    nfcFeatureProvider: NfcFeatureProvider,
    val dispatchers: DispatcherProvider,
    private val bookingRepository: BookingRepository,
    postSalesRepository: PostSalesRepository,
    val unifiedTicketMapper: UnifiedTicketMapper,
    val delayRepayInteractor: GetDelayRepayInfoUseCase,
    delayRepayTicketLink: GetDelayRepayTicketLinkUseCase,
    journeyUpgrades: JourneyUpgrades,
    private val delayRepayAnalytics: DelayRepayAnalytics,
) : TicketView {

    /**
     * Set only through attachView and detachView. Every use is null-safe, so calls after detach do
     * nothing.
     */
    var view: TicketDetailsView? = null
        private set
    /**
     * Holds the last ticket passed to updateTicket. load never clears it, so it can still hold a
     * ticket from an earlier load.
     */
    var unifiedTicket: UnifiedTicket? = null
        private set
    /**
     * Public and mutable, because UnifiedTicketCollector reads and clears it.
     */
    var initialLoad = true
    var isUpgradeOptionVisible = false
        private set
    /**
     * Exposed read-only through ticketItems and replaced whole by setTicketItems.
     */
    private var discountDetails: List<DiscountDetails> = emptyList()
    val ticketItems: List<DiscountDetails> get() = discountDetails
    /**
     * Trip ids from the latest tickets response, used by load after the ticket flow ends.
     */
    private var delayRepayTrips: List<Int> = emptyList()
    private var refundsState: ClaimAction? = null
    /**
     * True between a delay repay result arriving and the next render that has a ticket.
     */
    private var analyticsPending = false

    override fun attachView(view: TicketDetailsView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /** Loads and shows the order of [bookingReference], then the delay repay actions of its trips. */
    fun load(bookingReference: String) {
        // Without a view, load returns before showing the loader or starting any work. The work
        // lives only as long as the view's scope.
        val scope = view?.provideCoroutineScope() ?: return
        showLoading()
        scope.launch {
            // One Ref is shared by the mapping collector, which writes it, and the ticket
            // collector, which reads it.
            val garvoriaName = Ref.ObjectRef<String>()
            try {
                GarvoriaMappingFlow(this@TicketDetailsPresenter, bookingRepository.getTickets(bookingReference), bookingReference, garvoriaName)
                    .collect(UnifiedTicketCollector(this@TicketDetailsPresenter, garvoriaName))
            } catch (e: CancellationException) {
                // Rethrown so the coroutine stops. Otherwise the general Exception catch would
                // treat cancellation as a network error.
                throw e
            } catch (e: NoSuchElementException) {
                // A NoSuchElementException from fetching or mapping is shown as not found instead
                // of a network error.
                showEmptyState()
            } catch (e: Exception) {
                showNetworkError()
            }
            // Runs after success or after a handled error, but not after cancellation.
            hideProgress()
            // Delay repay fetching needs an order id. It goes ahead even after an error if an
            // earlier emission, or an earlier load, left a ticket.
            val orderId = unifiedTicket?.orderId ?: return@launch
            // Trips are handled one after another; each fetch suspends until its flow completes.
            delayRepayTrips.forEach { tripId ->
                try {
                    DelayRepayActionsFetcher(this@TicketDetailsPresenter, orderId, tripId)()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    DelayRepayFailureLogger(orderId, tripId)()
                    // Each trip's failure is handled on its own, so the loop continues with the
                    // next trip.
                    CreateDelayRepayErrorHandler(this@TicketDetailsPresenter, e)()
                }
            }
        }
    }

    fun setTicketItems(items: List<DiscountDetails>) {
        discountDetails = items
    }

    /** The trips of the booking's tickets (its add-ons aside), whose delay repay actions are asked for. */
    fun setDelayRepayActions(tickets: List<KmmTicket>) {
        // For example, tickets with trips 3, 3 and 5, plus an add-on on trip 7, give [3, 5].
        delayRepayTrips = tickets.filterNot { it.isAddon }.map { it.tripId.toInt() }.distinct()
    }

    fun setRefundsState(state: ClaimAction) {
        refundsState = state
    }

    fun setAnalyticsPending(pending: Boolean) {
        analyticsPending = pending
    }

    /** Shows [ticket] again with what the customer can do about delays (nothing when that is hidden). */
    suspend fun renderUpdatedTicket(ticket: UnifiedTicket?) {
        // For example, VIEW_CLAIMS shows the label, ": " and the view-claims text. A null or other
        // state shows no message, but the ticket is still shown.
        val action = when (refundsState) {
            ClaimAction.CREATE_CLAIM -> R.string.ticket_details_dr_create_claim
            ClaimAction.VIEW_CLAIMS -> R.string.ticket_details_dr_view_claims
            ClaimAction.VIEW_CLAIMS_ADR -> R.string.ticket_details_dr_view_claims_adr
            else -> null
        }
        withContext(Dispatchers.Main) {
            ticket?.let { showTicket(it) }
            action?.let { view?.showMessage(resourceProvider.getString(R.string.ticket_details_dr_label) + ": " + resourceProvider.getString(it)) }
        }
        // The delay repay data just fetched is reported once, with the ticket it was shown on.
        if (analyticsPending && ticket != null) {
            // The flag is cleared before tracking, so later renders for the same result do not
            // report again.
            analyticsPending = false
            // Falls back to orderId when the ticket has no id, and reports whether the ticket has
            // an inbound leg.
            delayRepayAnalytics.trackViewTicketDetails(ticket.id ?: ticket.orderId, ticket.inbound != null,
                ticket.delivery?.smartCardNumber, DelayRepayInfo(ticket.orderId))
        }
    }

    /**
     * Stores the ticket for later delay repay renders and shows it straight away.
     */
    fun updateTicket(ticket: UnifiedTicket) {
        unifiedTicket = ticket
        showTicket(ticket)
    }

    override fun showLoading() {
        // Each view method in this class is a no-op when no view is attached.
        view?.setLoading(true)
    }

    override fun hideProgress() {
        view?.setLoading(false)
    }

    override fun showTicketId(id: String) {
        // The id is passed as a format argument of the string resource.
        view?.showMessage(resourceProvider.getString(R.string.ticket_details_ticket_id, id))
    }

    override fun showSeatNumber(text: String, seatReserved: Int?) {
        // A null seat shows the text alone; ("Seat", 12) shows "Seat 12".
        view?.showMessage(if (seatReserved == null) text else "$text $seatReserved")
    }

    override fun showTicket(ticket: UnifiedTicket) {
        // Always uses index 0, then adds the outbound service if there is one, then the order
        // status.
        view?.showTicketAtIndex(ticket, 0)
        ticket.outbound?.let { showTicketService(it) }
        showRefundDetails(ticket)
    }

    override fun showEmptyState() {
        // Chosen in load when the ticket flow throws NoSuchElementException.
        view?.showMessage(resourceProvider.getString(R.string.ticket_details_not_found))
    }

    override fun hideRefundOption() {
        // Turns off the view's refund control, the same call the delay repay error handlers make.
        view?.setRefundEnabled(false)
    }

    override fun showUpgradeOption() {
        // Only the flag changes here; nothing is sent to the view.
        isUpgradeOptionVisible = true
    }

    override fun hideUpgradeOption() {
        isUpgradeOptionVisible = false
    }

    override fun showTicketService(ticketService: TicketService) {
        // Passes the service straight to the view, with no formatting in the presenter.
        view?.showServiceDetails(ticketService)
    }

    override fun showNetworkError() {
        // Used for any exception in the ticket flow other than cancellation and not-found.
        view?.showMessage(resourceProvider.getString(R.string.ticket_details_network_error))
    }

    override fun showRetry() {
        // Shows the same message as a network error.
        showNetworkError()
    }

    override fun showPassengerNames(firstPassenger: String, remainingPassengers: String) {
        // Blank parts are dropped: ("A", "") shows "A", and ("A", "B") shows "A, B".
        view?.showMessage(listOf(firstPassenger, remainingPassengers).filter { it.isNotBlank() }.joinToString(", "))
    }

    override fun showUpgradeDetails(fareClassType: FareClassType, address1: String, ticketType: TicketType, result: UpgradeableFare,
                                    fareDetails: UpgradeableFare, operator: TicketService, firstTicketService: TicketService) {
        // Every argument goes to the view unchanged; the presenter keeps no upgrade state besides
        // isUpgradeOptionVisible.
        view?.showUpgradeFlow(fareClassType, address1, ticketType, result, fareDetails, operator, firstTicketService)
    }

    override fun showRefundDetails(ticket: UnifiedTicket) {
        // Shows the order status together with the whole ticket.
        view?.showTicketStatus(ticket.orderStatus, ticket)
    }

    override fun showSearchResults(startDate: String, endDate: String, forward: OriginalSearch) {
        // Only the two dates are shown.
        view?.showJourneyDates(startDate, endDate)
    }
}
