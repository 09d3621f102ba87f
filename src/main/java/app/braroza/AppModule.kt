package app.braroza

import output.Output
import ui.WLPlanJourneyParentController

/** What BusActivityInjector sets: an output and the journey planner's parent controller. */
class AppModule {
    lateinit var output: Output
    lateinit var parentController: WLPlanJourneyParentController
}
