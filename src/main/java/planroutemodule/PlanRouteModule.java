package planroutemodule;

import android.content.Context;

import app.api.transport.TicketBackendApi;
import journeyplanner.JourneyPlanner;
import location.LocationProvider;
import mt.SchedulerProvider;
import permission.PermissionHelper;
import planoptions.PlanOptions;
import planroute.PlanRouteFragment;
import routehistory.RouteHistory;
import routeplanner.RoutePlanner;
import routeresults.RoutePlannerView;
import router.AppRouter;

/**
 * The plan-route screen's dependencies, built for the one fragment. The fragment is its own
 * route, date/time and location listener. The methods that need a context only work once the
 * fragment is attached (the screen injects in onAttach).
 */
public class PlanRouteModule {

    /** Preferences file of the route selections (RouteHistory). */
    static final String ROUTE_HISTORY_PREFERENCES = "route_history";

    private final PlanRouteFragment fragment;

    public PlanRouteModule(PlanRouteFragment fragment) {
        this.fragment = fragment;
    }

    public PlanOptions provideAnalytics() {
        return new PlanOptions();
    }

    public RoutePlannerView provideResultsView() {
        return new RoutePlannerView(fragment, fragment, fragment);
    }

    public JourneyPlanner provideNavigator() {
        return new JourneyPlanner(fragment);
    }

    public PermissionHelper providePermissionHelper() {
        return new PermissionHelper(fragment);
    }

    public RoutePlanner provideRouteRequest(TicketBackendApi api) {
        return new RoutePlanner(api, new SchedulerProvider(), fragment);
    }

    public LocationProvider provideLocationTracker() {
        return new LocationProvider(fragment.requireContext());
    }

    public RouteHistory provideRouteHistory() {
        return new RouteHistory(fragment.requireContext()
                .getSharedPreferences(ROUTE_HISTORY_PREFERENCES, Context.MODE_PRIVATE));
    }

    public AppRouter provideLocationLabels() {
        return new AppRouter(fragment);
    }
}
