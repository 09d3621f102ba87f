package app.di3;

import planroute.PlanRouteFragment;

/**
 * The plan-route screen's subcomponent (PlanRouteComponentImpl).
 */
public interface PlanRouteComponent {

    void injectInto(PlanRouteFragment fragment);
}
