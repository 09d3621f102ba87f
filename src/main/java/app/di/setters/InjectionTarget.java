package app.di.setters;

import ui.WLPlanJourneyParentController;

/** What InjectionSetters fills: the journey planner's parent controller and the service selection view. */
public class InjectionTarget {

	WLPlanJourneyParentController parentController;

	SelectServiceView selectServiceView;
}
