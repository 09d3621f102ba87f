package app.di3;

import planroute.PlanRouteFragment;
import planroute.PlanRouteInjector;
import planroutemodule.PlanRouteModule;

/**
 * The plan-route screen's subcomponent: sets the fragment's fields through the first commit's
 * PlanRouteInjector from PlanRouteModule, the route requests going to the app's backend API.
 * Accessor in AppComponent: {@code PlanRouteComponent planRouteComponent(planroutemodule.PlanRouteModule module);}
 */
final class PlanRouteComponentImpl implements PlanRouteComponent {

    private final AppComponent2 appComponent;
    private final PlanRouteModule module;

    PlanRouteComponentImpl(AppComponent2 appComponent, PlanRouteModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    @Override
    public void injectInto(PlanRouteFragment fragment) {
        PlanRouteInjector.setAnalytics(fragment, module.provideAnalytics());
        PlanRouteInjector.setResultsView(fragment, module.provideResultsView());
        PlanRouteInjector.setPreferencesManager(fragment, appComponent.preferencesManager());
        PlanRouteInjector.setNavigator(fragment, module.provideNavigator());
        PlanRouteInjector.setPermissionHelper(fragment, module.providePermissionHelper());
        PlanRouteInjector.setRouteRequest(fragment, module.provideRouteRequest(appComponent.ticketBackendApiProvider.get()));
        PlanRouteInjector.setLocationTracker(fragment, module.provideLocationTracker());
        PlanRouteInjector.setRouteHistory(fragment, module.provideRouteHistory());
        PlanRouteInjector.setLocationLabels(fragment, module.provideLocationLabels());
    }
}
