/*
 * Runs the help screen for the ticket that DataRepository holds. onRefundSelected asks the view
 * for a confirm dialog carrying the refund type's name and the ticket id. onRefundConfirmed takes
 * those back and begins the refund on the io scheduler. On the ui scheduler it then passes the
 * result to the view or shows an error. Every view call is null-safe, so a result that arrives
 * after detach is dropped.
 */
package app.garverix

import analytics.Analytics2
import base.BasePresenter
import com.firsthulltrains.R
import com.selridex.feature.refunds.models.BeginRefundData
import data.DataRepository
import flavour.FlavourProvider
import mt.SchedulerProvider
import providers.ResourceProvider
import refundtype.RefundType

/**
 * Need help for the ticket opened: a refund of one of the offered types, confirmed and then begun
 * at the backend, or customer services' contact details.
 */
class GarveRixPresenter(
    private val analytics: Analytics2,
    private val resources: ResourceProvider,
    private val flavourProvider: FlavourProvider,
    private val router: GarveRixRouter,
    private val schedulers: SchedulerProvider,
    private val data: DataRepository
) : BasePresenter<GarveRixView>() {
    /**
     * The refund type name and ticket id of the last confirmation, or null before any
     * confirmation.
     */
    private var lastRefund: Pair<String, String>? = null

    fun attach(view: GarveRixView) { this.view = view }

    fun detach() { view = null }

    fun ticketName(): String? = data.ticket()?.let { "${it.name} · ${it.route}" }

    fun onRefundSelected(type: RefundType) {
        val ticket = data.ticket() ?: return
        // The confirm dialog carries type.name and ticket.id so that the confirmation can be
        // matched to this ticket.
        view?.showRefundDialog(resources.getString(R.string.garverix_refund_title),
            resources.getString(R.string.garverix_refund_text, resources.getString(type.label), ticket.name),
            resources.getString(R.string.garverix_cancel), resources.getString(R.string.garverix_continue), type.name, ticket.id, true)
    }

    /** Begins the refund of the ticket [id] for [type]; a failure can be retried. */
    fun onRefundConfirmed(type: String, id: String) {
        // Returns silently if the held ticket is gone or has changed since the dialog, e.g. a
        // dialog for id "A" while the data now holds "B".
        val ticket = data.ticket()?.takeIf { it.id == id } ?: return
        // valueOf throws if type is not a RefundType constant name; the type.name passed in
        // onRefundSelected round-trips.
        val refundType = RefundType.valueOf(type)
        // This is set before subscribing, so retry after a failure repeats the same type and
        // ticket.
        lastRefund = type to id
        data.beginRefund(ticket, refundType).subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribe({ begun ->
                view?.navigateToRefund(refundType, BeginRefundData(begun.refundId, data.reference(), ticket.name,
                    resources.getString(R.string.refund_tickets_count, 1), ticket.route, begun.validFrom, begun.validTo,
                    resources.getString(refundType.label), begun.totalPaidPence, begun.adminFeePence, begun.refundPence,
                    begun.estimated, begun.paymentMethod))
            }, { view?.showError(it.message ?: resources.getString(R.string.garverix_error)) })
    }

    /**
     * Does nothing until a refund has been confirmed; the ticket id is checked again through
     * onRefundConfirmed.
     */
    fun retry() = lastRefund?.let { onRefundConfirmed(it.first, it.second) }

    fun onContactSelected() = view?.showContactDetails(resources.getString(R.string.garverix_contact_title),
        resources.getString(R.string.garverix_call), resources.getString(R.string.garverix_close),
        resources.getString(R.string.garverix_phone), resources.getString(R.string.garverix_hours))

    fun onCall(number: String) = router.call(number)
}
