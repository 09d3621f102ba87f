package di

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import refundsummary.RefundSummaryView

/** Supplies the refund summary screen as its presenter's view. */
class RefundSummaryModule(private val fragment: RefundSummaryFragment) {
    fun provideView(): RefundSummaryView = fragment
}
