package app.tickets.basket

import app.ticketdetails.ReviewOrderItem
import claims.model.ClaimException
import claims.model.DelayRepayResult
import claims.ui.ClaimError
import com.selridex.app.model.selvodor.Reservation
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import discounts.DiscountDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import logging.Log
import ticket.TicketsResponse

fun getSingleJourneyProvider(): (String, String) -> List<ReviewOrderItem> = { departure, arrival ->
    listOf(ReviewOrderItem.Journey(departure, arrival))
}

class ReservationSeatComparator : Comparator<Reservation> {
    /**
     * compareValues sorts a null seat before any non-null seat.
     */
    override fun compare(a: Reservation, b: Reservation): Int = compareValues(a.seat, b.seat)
}

class ReservationCoachComparator : Comparator<Reservation> {
    override fun compare(a: Reservation, b: Reservation): Int = compareValues(a.coach, b.coach)
}

class ReservationCoachOrderComparator : Comparator<Reservation> {
    override fun compare(a: Reservation, b: Reservation): Int = compareValues(a.coach, b.coach)
}
class DiscountDetailsCollector(private val presenter: TicketDetailsPresenter) : FlowCollector<List<DiscountDetails>> {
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
    override suspend fun emit(value: UnifiedTicket) {
        value?.let {
            it.garvoriaName = garvoriaName.element
            presenter.updateTicket(it)

            // The upgrade option is hidden at most once. The first ticket without fetched details
            // clears initialLoad, and later emissions skip this.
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
    /**
     * Every collect subscribes to upstream again.
     */
    override suspend fun collect(collector: FlowCollector<UnifiedTicket>) {
        upstream.collect(GarvoriaMappingCollector(presenter, collector, bookingRef, garvoriaName))
    }
}

class GarvoriaMappingCollector(
    private val presenter: TicketDetailsPresenter,
    private val downstream: FlowCollector<UnifiedTicket>,
    private val bookingRef: String,
    private val garvoriaName: Ref.ObjectRef<String>
) : FlowCollector<TicketsResponse> {
    override suspend fun emit(value: TicketsResponse) {
        val tickets = value.tickets
        // Delay repay actions come from the raw tickets, before mapping.
        presenter.setDelayRepayActions(tickets)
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
        val flow = presenter.delayRepayInteractor.fetchDelayRepayActions(orderId, legId)
        // collectLatest cancels handling of the previous result when a new one arrives, so an
        // unfinished re-render can be dropped.
        flow.collectLatest { result ->
            DelayRepayFlowCollector(presenter).invoke(result)
        }
    }
}

class DelayRepayFlowCollector(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke(result: DelayRepayResult) {
        // Refund state and the analytics flag are set before the re-render, so the render on the
        // io dispatcher sees both.
        presenter.setRefundsState(result.refundsState)
        presenter.setAnalyticsPending(true)
        withContext(presenter.dispatchers.io()) {
            UnifiedTicketUpdater(presenter).invoke()
        }
    }
}

class UnifiedTicketUpdater(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.renderUpdatedTicket(presenter.unifiedTicket)
    }
}

class DelayRepayFailureLogger(
    private val orderId: String,
    private val legId: Int?
) : () -> Unit {
    override fun invoke() {
        Log.log("getDelayRepayActions failed. orderId=$orderId, tripId=$legId")
    }
}

class CreateDelayRepayErrorHandler(
    private val presenter: TicketDetailsPresenter,
    private val throwable: Throwable
) {
    suspend operator fun invoke() {
        presenter.view?.setRefundEnabled(false)
        // Only ClaimException keeps its error code and details. Any other throwable becomes
        // Unknown.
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
        presenter.view?.setRefundEnabled(false)
        presenter.view?.showMessage(message)
    }
}

class RefreshStartLoading(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.view?.setVisible(true)
    }
}

class RefreshCompleteHandler(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.view?.showCancelDialog()
    }
}

class RefreshStopLoading(private val presenter: TicketDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.view?.setVisible(false)
    }
}
