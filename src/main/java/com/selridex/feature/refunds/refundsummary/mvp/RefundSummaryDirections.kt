/*
 * Builds the navigation actions out of the summary screen, each a NavDirections that pairs an
 * action id with an argument bundle. The receiving screens must read the same keys:
 * beginRefundData for the refund request, and refundData for the receipt and submitted actions.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.firsthulltrains.R
import com.selridex.feature.refunds.models.BeginRefundData

/** Where the summary screen leads: back to the reason, or on to the confirmation. */
object RefundSummaryDirections {
    fun actionToRefundRequest(refundData: BeginRefundData): NavDirections =
        Direction(R.id.actionToRefundRequest, bundleOf("beginRefundData" to refundData))

    fun actionToReceipt(refundData: Boolean): NavDirections = Direction(R.id.actionToReceipt, bundleOf("refundData" to refundData))

    fun actionToSubmitted(refundData: Boolean): NavDirections = Direction(R.id.actionToSubmitted, bundleOf("refundData" to refundData))

    private class Direction(private val id: Int, private val args: Bundle) : NavDirections {
        override fun getActionId() = id
        override fun getArguments() = args
    }
}
