/*
 * Fills the refund confirmation screen from the refund held in PostSalesRepository. attachView
 * must come first, because loadRefundData returns early when there is no view or no refund. It
 * formats the repository's values and hands them to the view, and Done only forwards to the view.
 */
package confirmation

import com.firsthulltrains.R
import formatting.TicketFormatter
import postsales.PostSalesRepository
import providers.ResourceProvider

/** Shows the refund just submitted and closes the flow with Done. */
interface RefundConfirmationPresenter {
    fun attachView(view: RefundConfirmationView)
    fun loadRefundData(refundData: Boolean)
    fun onDoneClicked()
}

class RefundConfirmationPresenterImpl(
    private val repository: PostSalesRepository,
    private val resources: ResourceProvider
) : RefundConfirmationPresenter {
    private var view: RefundConfirmationView? = null

    override fun attachView(view: RefundConfirmationView) {
        this.view = view
    }

    override fun loadRefundData(refundData: Boolean) {
        val refund = repository.refund ?: return
        val view = view ?: return
        // A status of exactly "REFUNDED" picks the done headline; a null or any other status picks
        // the requested headline.
        val status = repository.confirmed?.status
        view.showHeader(resources.getString(if (status == "REFUNDED") R.string.refund_done_headline else R.string.refund_requested_headline),
            refund.ticketType, listOf(resources.getString(R.string.refund_reference_caption) to refund.refundId))
        view.showTripSummary(refund.passengers, refund.ticketType, refund.route)
        // The return text is null when validTo equals validFrom, so equal values show only the
        // outward text.
        view.showOutwardJourney(refund.validFrom, refund.validTo.takeIf { it != refund.validFrom }, null, null, null, false, null)
        view.showRefundAmounts(TicketFormatter.formatPence(refund.totalPaidPence.toInt()),
            TicketFormatter.formatPence(refund.adminFeePence.toInt()),
            TicketFormatter.formatPence((repository.confirmed?.refundPence ?: refund.refundPence).toInt()))
        view.setButtonText(resources.getString(R.string.refund_done))
    }

    override fun onDoneClicked() {
        view?.onDone()
    }
}
