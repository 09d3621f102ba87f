/*
 * Declares what the refund summary presenter can ask of its screen: showing the trip, journey,
 * amounts, payment method and requested refund, progress, an attached image and errors, and moving
 * on or closing.
 */
package refundsummary

import android.graphics.Bitmap
import app.refunds.GoldCardReturnOption
import com.selridex.feature.refunds.models.BeginRefundData

/** The refund summary screen, as its presenter drives it. */
interface RefundSummaryView {
    fun setProgressVisible(visible: Boolean)
    fun showTripSummary(passengers: String?, ticketType: String, refundNumber: String?)
    fun displayOutwardJourney(validFromDate: String?, expiryDate: String?, outwardJourney: String?, outwardTickets: String?,
                              returnTickets: String?, isSplitJourney: Boolean, anytimeText: String?)
    /**
     * Amounts arrive already formatted as text, so the view formats no money.
     */
    fun showRefundAmounts(totalPaid: String, adminFee: String, refundAmount: String)
    fun showPaymentMethod(paymentMethodMessage: String, refundBannerBoldText: String?, differentPaymentMethodMessage: String,
                          differentPaymentMethodMessageBold: String, refundCta: String?)
    fun showWlRefundMessage()
    /**
     * The Gold Card choice is the same GoldCardReturnOption enum that RefundRequest keeps.
     */
    fun displayRequestedRefund(reason: String?, receipt: String?, uploadCta: String?, goldCardReturnOption: GoldCardReturnOption)
    fun updateSubmitButton()
    fun showSpinner()
    fun showImage(bitmap: Bitmap)
    fun showErrorDialog(title: String?, message: String?, positiveText: String?, secondaryPositive: String?, negativeText: String?,
                        errorCode: String?, canRetry: Boolean)
    /**
     * Takes the same BeginRefundData type that RefundSummaryArgs carries into this screen.
     */
    fun openRefundRequest(refundData: BeginRefundData)
    fun openUrl(url: String)
    fun onCloseRequested()
    fun closeRefundFlow()
    fun closeScreen()
    fun navigateToReceipt()
    fun navigateToSubmitted()
}
