/*
 * Backs the refund summary view. setRefundData stores the begun refund and fills the view, and the
 * click handlers confirm, cancel, reopen the reason step or change the Gold Card choice. The Gold
 * Card option and the image path live on the shared RefundRequest, so each change is read back
 * when the summary is redrawn and when the refund is confirmed. attachView must come before
 * setRefundData, and setRefundData before any handler that reads data, because that property is
 * lateinit.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.graphics.Bitmap
import app.refunds.GoldCardReturnOption
import com.firsthulltrains.R
import com.selridex.feature.refunds.models.BeginRefundData
import formatting.TicketFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import postsales.PostSalesRepository
import providers.ResourceProvider
import refundflow.RefundRequest
import refundsummary.RefundImageProcessor
import refundsummary.RefundSummaryView

/**
 * The refund summary: shows the refund begun (tickets, amounts, where the money goes, the reason
 * and the Gold Card choice), takes the attached photo, and submits or cancels the refund.
 */
class RefundSummaryPresenter(
    private val repository: PostSalesRepository,
    private val refundRequest: RefundRequest,
    private val resources: ResourceProvider,
    private val images: RefundImageProcessor
) {
    private var view: RefundSummaryView? = null
    private lateinit var data: BeginRefundData

    fun attachView(view: RefundSummaryView) {
        this.view = view
    }

    fun setRefundData(refundData: BeginRefundData) {
        data = refundData
        // Also hands the begun refund to the repository.
        repository.refund = refundData
        // Without an attached view the data is still kept, but nothing is shown.
        val view = view ?: return
        view.showTripSummary(refundData.passengers, refundData.ticketType, refundData.bookingReference)
        // The valid-to date is passed only for a season refund, and null otherwise.
        view.displayOutwardJourney(refundData.validFrom, refundData.validTo.takeIf { refundRequest.isSeason() }, null,
            refundData.route, null, false, null)
        view.showRefundAmounts(TicketFormatter.formatPence(refundData.totalPaidPence.toInt()),
            TicketFormatter.formatPence(refundData.adminFeePence.toInt()), TicketFormatter.formatPence(refundData.refundPence.toInt()))
        view.showPaymentMethod(resources.getString(R.string.refund_to_payment_method), refundData.paymentMethod,
            resources.getString(R.string.refund_to_different_payment_method), resources.getString(R.string.refund_contact_us),
            resources.getString(R.string.refund_submit))
        showRequestedRefund()
    }

    private fun showRequestedRefund() {
        view?.displayRequestedRefund(data.reason, null,
            resources.getString(R.string.refund_season_attach_image_to_request).takeIf { refundRequest.isGoldCard() },
            refundRequest.getGoldCardReturnOption())
        view?.updateSubmitButton()
    }

    fun onSubmitClicked() {
        view?.setProgressVisible(true)
        // Sends the Gold Card option by its enum name, together with whether an image path has
        // been set by onImageSelected.
        repository.confirmRefund(refunds.RefundConfirmRequest(data.refundId, refundRequest.getGoldCardReturnOption().name,
            refundRequest.getImagePath() != null))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.setProgressVisible(false)
                view?.navigateToSubmitted()
            }, {
                view?.setProgressVisible(false)
                view?.showErrorDialog(resources.getString(R.string.refund_error_title), it.message,
                    resources.getString(R.string.ok), resources.getString(R.string.refund_retry),
                    resources.getString(R.string.refund_cancel_refund), null, true)
            })
    }

    fun retryRefund(canRetry: Boolean) {
        // Resubmits only when the error allowed a retry.
        if (canRetry) onSubmitClicked()
    }

    fun dismissError(canRetry: Boolean) {
        // Dismissing an error that can't be retried ends the whole refund flow.
        if (!canRetry) view?.closeRefundFlow()
    }

    /** Gives the refund up at the backend and leaves the flow. */
    fun cancelRefund() {
        // The flow closes on a failed cancellation as well as on a successful one.
        repository.cancelRefund(data.refundId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.closeRefundFlow() }, { view?.closeRefundFlow() })
    }

    fun onBackClicked() {
        view?.closeScreen()
    }

    fun onImageSelected(bitmap: Bitmap?) {
        // A null bitmap changes nothing.
        bitmap ?: return
        // The saved path is what makes the confirm request report an attached image.
        refundRequest.setImagePath(images.save(bitmap))
        view?.showImage(bitmap)
        view?.showSpinner()
        view?.updateSubmitButton()
    }

    fun onRefundReasonClicked() {
        view?.openRefundRequest(data)
    }

    fun onReceiptClicked() {
        view?.openUrl(resources.getString(R.string.refund_help_url))
    }

    /** The Gold Card choice steps through its options. */
    fun onGoldCardReturnClicked() {
        val options = GoldCardReturnOption.values()
        // Moves to the next option by ordinal and wraps around: with three options, the third
        // (ordinal 2) gives (2 + 1) % 3 = 0, the first.
        refundRequest.setGoldCardReturnOption(options[(refundRequest.getGoldCardReturnOption().ordinal + 1) % options.size])
        showRequestedRefund()
    }

    fun onGoldCardActionClicked() = onGoldCardReturnClicked()
}
