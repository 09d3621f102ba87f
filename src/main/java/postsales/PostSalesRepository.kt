/*
 * Keeps the state of one refund flow and turns the backend's refund calls into Rx singles.
 * loadBooking reads the wallet from secure storage, keeps the tickets of one booking reference and
 * converts each to the refund model, dropping those it cannot convert. reasons, beginRefund,
 * confirmRefund and cancelRefund each unwrap the HTTP response through body, which ends the Single
 * with RefundException on a failed or empty response. Of the calls, only confirmRefund stores its
 * result; reset clears both kept results.
 */
package postsales

import app.api.transport.TransportApi
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.StationTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import io.reactivex.Single
import refundflow.RefundRequest
import refundmodel.Ticket2
import refunds.BegunRefund
import refunds.ConfirmedRefund
import refunds.RefundBeginRequest
import refunds.RefundCancelRequest
import refunds.RefundConfirmRequest
import refunds.RefundReason
import retrofit2.Response
import ticket.GarriVexType2
import ticket.RefundStatus2

/**
 * After-sale changes to a booking: the booking's tickets from the wallet kept on the device, and
 * the refund begun and submitted through the backend, kept for the flow's later screens.
 */
class PostSalesRepository(private val api: TransportApi, private val secureStorage: SecureStorageManager) {

    /** The refund begun, once the reason is given. */
    var refund: BeginRefundData? = null
    /** The refund submitted. */
    var confirmed: ConfirmedRefund? = null

    /**
     * Screens that read refund or confirmed after this see nothing until new results are stored.
     */
    fun reset() {
        refund = null
        confirmed = null
    }

    /** Fills the request with the booking's tickets of the trip. */
    fun loadBooking(refundRequest: RefundRequest, bookingReference: String, tripId: Int) {
        // Overwrites the request's trip and tickets in place. With no wallet stored, the chain
        // yields null and orEmpty leaves an empty list instead of failing. Tickets that
        // toRefundTicket cannot convert are dropped by mapNotNull.
        refundRequest.tripId = tripId
        refundRequest.tickets = secureStorage.wallet?.toWalletData()?.ticketsOf(bookingReference).orEmpty()
            .mapNotNull { it.toRefundTicket() }
    }

    /**
     * A successful response without a reasons list gives an empty list; a failed one ends the
     * Single with RefundException.
     */
    fun reasons(): Single<List<RefundReason>> = api.getRefundReasons().map { body(it).reasons.orEmpty() }

    fun beginRefund(request: RefundBeginRequest): Single<BegunRefund> = api.beginRefund(request).map { body(it).refund!! }

    /**
     * The result is kept only on success. doOnSuccess runs before subscribers receive the value,
     * so confirmed is already set when they see it.
     */
    fun confirmRefund(request: RefundConfirmRequest): Single<ConfirmedRefund> =
        api.confirmRefund(request).map { body(it).refund!! }.doOnSuccess { confirmed = it }

    /**
     * body is called only for its check, and its value is dropped. A success status with an empty
     * body still fails, because body needs a non-null body.
     */
    fun cancelRefund(refundId: String): Single<Unit> = api.cancelRefund(RefundCancelRequest(refundId)).map { body(it); Unit }

    /**
     * Returns the body only when the status is successful and the body is non-null. Otherwise it
     * throws RefundException with the errorDesc string found in the JSON error body, so
     * {"errorDesc": "Too late"} gives "Too late". With no error body or no such field, the message
     * is null.
     */
    private fun <T> body(response: Response<T>): T =
        response.body()?.takeIf { response.isSuccessful } ?: throw RefundException(
            response.errorBody()?.string()?.let { Regex("\"errorDesc\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) })

    class RefundException(message: String?) : RuntimeException(message)
}

/**
 * Gives null when the ticket has no unique id, or when it is neither a Ticket nor a StationTicket.
 * A ticket's status only sets refundable.
 */
private fun BaseTicket.toRefundTicket(): Ticket2? {
    val id = kmmUniqueId ?: return null
    val status: RefundStatus2? = when (this) {
        is Ticket -> refundStatus
        is TodTicket -> refundStatus
        is ActionListTicket -> refundStatus
        is DirectFulfillmentTicket -> refundStatus
        else -> null
    }
    // A ticket without a refund status can be refunded.
    val refundable = status?.isRefundable ?: true
    // Both kinds show the route as origin → destination. A Ticket uses its name, its season type
    // and its fare, with no type constant. A StationTicket uses its type string as the title, the
    // GarriVexType2 constant whose name equals that string (else null), and a missing fare counts
    // as 0.
    return when (this) {
        is Ticket -> Ticket2(id, ticketName.orEmpty(), "$origin → $destination", refundable,
            type == Ticket.TicketType.SEASON, null, fare)
        is StationTicket -> Ticket2(id, type.orEmpty(), "$origin → $destination", refundable, isSeason,
            GarriVexType2.values().firstOrNull { it.name == type }, (fare ?: 0).toLong())
        else -> null
    }
}
