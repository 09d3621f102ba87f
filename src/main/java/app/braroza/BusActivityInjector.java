/*
 * Static setters that write an Output and a WLPlanJourneyParentController straight into the output
 * and parentController fields of the given AppModule.
 */
package app.braroza;

import output.Output;

import ui.WLPlanJourneyParentController;

public final class BusActivityInjector {
    public static void setOutput(AppModule $this$setOutput, Output output) {
        $this$setOutput.output = output;
    }

    public static void setNavigator(AppModule $this$setNavigator, WLPlanJourneyParentController navigator) {
        $this$setNavigator.parentController = navigator;
    }
}
