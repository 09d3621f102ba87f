/*
 * Supplies the reason-detail screen's analytics, controller and presenter from the fragment it is
 * built with. The analytics and presenter methods only return the given instances under the types
 * the screen asks for.
 */
package app.ralrilin

import app.ralrilin.analytics.AnalyticsTracker
import app.ralrilin.analytics.ReasonDetailAnalytics
import app.auth.RalriLinController
import app.ralrilin.presenter.ReasonDetailPresenter
import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenterImpl

/**
 * Holds the fragment so that provideController can reach the fragment's host activity when it is
 * called.
 */
class ReasonDetailFragmentModule(private val fragment: RalriLinReasonDetailFragment) {

    fun provideAnalytics(analytics: AnalyticsTracker): ReasonDetailAnalytics = analytics

    /**
     * Throws if the fragment has no activity or the host activity doesn't implement
     * RalriLinController.
     */
    fun provideController(): RalriLinController = fragment.activity as RalriLinController

    fun providePresenter(presenter: ReasonDetailPresenterImpl): ReasonDetailPresenter = presenter
}
