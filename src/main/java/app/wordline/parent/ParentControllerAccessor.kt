/*
 * Exposes a JourneyPlanFragment's parent fragment cast to WLPlanJourneyParentController, looked up
 * again on every read of the property.
 */
package app.wordline.parent

import app.plan.editjourney.JourneyPlanFragment
import ui.WLPlanJourneyParentController

class ParentControllerAccessor(private val fragment: JourneyPlanFragment) {
    val parentController: WLPlanJourneyParentController
        get() = fragment.parentFragment as WLPlanJourneyParentController
}
