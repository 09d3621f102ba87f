/*
 * Dagger module that supplies the refund reason detail screen's bindings: it exposes
 * AnalyticsTracker as RefundsAnalytics and RefundReasonDetailPresenter as RefundReasonPresenter,
 * and reaches the host activity through the fragment given to the constructor.
 */
package app.refunds.reason

import com.selridex.feature.refunds.parent.RefundsController
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter
import dagger.Module
import dagger.Provides
import refundreason.RefundReasonPresenter
import refundreason.RefundReasonState
import refundsanalytics.AnalyticsTracker
import refundsanalytics.RefundsAnalytics

@Module
class RefundReasonDetailModule(private val fragment : RefundReasonDetailFragment) {

    @Provides fun provideAnalytics(analytics: AnalyticsTracker): RefundsAnalytics = analytics

    @Provides fun providePresenter(presenter: RefundReasonDetailPresenter) : RefundReasonPresenter = presenter

    /**
     * Must run while the fragment is attached to an activity that implements RefundsController,
     * otherwise the cast throws.
     */
    @Provides fun provideRefundsActivity() : RefundsController = fragment.activity as RefundsController

    /**
     * There is no scope annotation here, so Dagger builds a new state object for each request.
     */
    @Provides fun provideRefundReasonState() = RefundReasonState()
}
