package di

import app.gallenor.GalleNorAnalytics
import app.gallenor.GalleNorAnalyticsImpl
import tracking.AppRouter
import ui.JourneySettingsFragment
import ui.WLPlanJourneyParentController

/**
 * The bindings of the journey-planning root: the fragment itself as the parent controller of its
 * screens, the screen tracker named after it and the journey analytics.
 */
class AppModule(private val fragment: JourneySettingsFragment) {

    fun provideUi(): WLPlanJourneyParentController = fragment

    fun provideAppRouter(): AppRouter = AppRouter(JourneySettingsFragment::class.java.simpleName)

    fun provideGalleNorAnalytics(analytics: GalleNorAnalyticsImpl): GalleNorAnalytics = analytics
}
