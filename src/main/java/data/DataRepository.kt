package data

import io.reactivex.Single
import postsales.PostSalesRepository
import refundflow.RefundRequest
import refundmodel.Ticket2
import refunds.BegunRefund
import refunds.RefundBeginRequest
import refundtype.RefundType

/** The refund opened from one ticket: that ticket, and its refund begun at the backend. */
class DataRepository(private val postSales: PostSalesRepository, private val request: RefundRequest) {

    /** The ticket opened, or else the booking's period ticket. */
    fun ticket(): Ticket2? = request.tickets.firstOrNull { it.id == request.getTicketId() }
        ?: request.tickets.firstOrNull { it.seasonType != null }

    fun reference(): String = request.getBookingReference().orEmpty()

    fun beginRefund(ticket: Ticket2, type: RefundType): Single<BegunRefund> {
        request.selectedTicketIds.apply { clear(); add(ticket.id) }
        request.reasonCode = type.name
        request.reasonDetail = null
        return postSales.beginRefund(RefundBeginRequest(request.getBookingReference().orEmpty(), request.tripId, listOf(ticket.id), type.name, null))
            .doOnSuccess { request.estimatedAmount = it.refundPence.takeIf { _ -> it.estimated } }
    }
}
