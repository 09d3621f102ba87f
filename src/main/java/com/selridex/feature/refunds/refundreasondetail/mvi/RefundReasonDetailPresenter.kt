/*
 * Drives the refund-reason screen through whichever RefundReasonDetailView is attached, which must
 * happen before any call, since every result goes through it. loadReasons fetches the reasons, and
 * onContinue writes the chosen reason onto the shared RefundRequest before asking the repository
 * to begin the refund of the selected tickets. Each repository call runs on the io scheduler and
 * reports back on the main thread. Success and failure alike hide the progress again.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import com.firsthulltrains.R
import com.selridex.feature.refunds.models.BeginRefundData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import postsales.PostSalesRepository
import providers.ResourceProvider
import refundflow.RefundRequest
import refundreason.RefundReasonPresenter
import refunds.RefundBeginRequest
import refunds.RefundReason

/** The reason screen, as its presenter drives it. */
interface RefundReasonDetailView {
    fun setProgressVisible(visible: Boolean)
    fun showReasons(reasons: List<RefundReason>)
    fun showDetailRequired()
    fun showError(message: String?)
    fun openSummary(refundData: BeginRefundData)
}

/**
 * Lists the backend's refund reasons; with one chosen (and its detail, where it asks for one)
 * begins the refund of the chosen tickets and opens its summary.
 */
open class RefundReasonDetailPresenter(
    private val repository: PostSalesRepository,
    private val refundRequest: RefundRequest,
    private val resources: ResourceProvider
) : RefundReasonPresenter {
    private var view: RefundReasonDetailView? = null

    fun attachView(view: RefundReasonDetailView?) {
        this.view = view
    }

    fun loadReasons() {
        view?.setProgressVisible(true)
        repository.reasons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setProgressVisible(false); view?.showReasons(it) },
                { view?.setProgressVisible(false); view?.showError(it.message) })
    }

    fun onContinue(reason: RefundReason, detail: String) {
        // A reason that needs detail stops here when the detail is blank; the elvis keeps the
        // result Unit when no view is attached.
        if (reason.needsDetail && detail.isBlank()) return view?.showDetailRequired() ?: Unit
        refundRequest.reasonCode = reason.code
        // Blank detail is stored as null, so it drops out of the begin request and of the reason
        // text below.
        refundRequest.reasonDetail = detail.takeIf { it.isNotBlank() }
        // Keeps the booking's ticket order: for tickets A, B, C with C and B selected, chosen is
        // B, C.
        val chosen = refundRequest.tickets.filter { it.id in refundRequest.selectedTicketIds }
        val reference = refundRequest.getBookingReference().orEmpty()
        view?.setProgressVisible(true)
        repository.beginRefund(RefundBeginRequest(reference, refundRequest.tripId, chosen.map { it.id }, reason.code, refundRequest.reasonDetail))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ begun ->
                view?.setProgressVisible(false)
                // The amount is kept only when the backend marks it estimated, and is null
                // otherwise.
                refundRequest.estimatedAmount = begun.refundPence.takeIf { begun.estimated }
                // Names are deduplicated and comma-joined (Adult, Adult, Child gives "Adult,
                // Child"); the reason reads "description: detail", or just the description when
                // there is no detail.
                view?.openSummary(BeginRefundData(begun.refundId, reference, chosen.map { it.name }.distinct().joinToString(),
                    resources.getString(R.string.refund_tickets_count, chosen.size), chosen.firstOrNull()?.route,
                    begun.validFrom, begun.validTo, listOfNotNull(reason.description, refundRequest.reasonDetail).joinToString(": "),
                    begun.totalPaidPence, begun.adminFeePence, begun.refundPence, begun.estimated, begun.paymentMethod))
            }, { view?.setProgressVisible(false); view?.showError(it.message) })
    }
}
