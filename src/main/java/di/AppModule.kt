package di

import tracking.AppRouter
import ui.JourneySettingsFragment
import ui.WLPlanJourneyParentController

/**
 * The bindings of the journey-planning root: the fragment itself as the parent controller of its
 * screens, and the screen tracker named after it.
 */
class AppModule(private val fragment: JourneySettingsFragment) {

    fun provideUi(): WLPlanJourneyParentController = fragment

    fun provideAppRouter(): AppRouter = AppRouter(JourneySettingsFragment::class.java.simpleName)
}
