/*
 * Static helpers that write dependencies directly into the parentController and selectServiceView
 * fields of an InjectionTarget.
 */
package app.di.setters;

import ui.WLPlanJourneyParentController;

public final class InjectionSetters {

	public static void setParentController(InjectionTarget target, WLPlanJourneyParentController parentController){
		target.parentController = parentController;
	}

	public static void setSelectServiceView(InjectionTarget target, SelectServiceView selectServiceView){
		target.selectServiceView = selectServiceView;
	}
}
