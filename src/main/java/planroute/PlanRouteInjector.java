/*
 * Static setters that write each injected collaborator into PlanRouteFragment's package-private
 * fields. They work only because this class shares the fragment's package. The component's
 * injectInto is expected to call them. All nine should run before the fragment uses its fields,
 * since injectDependencies calls permissionHelper.setListener immediately and onCreate calls
 * analytics.
 */
package planroute;

import com.selridex.app.persistence.PreferencesManager;

import journeyplanner.JourneyPlanner;

import location.LocationProvider;

import permission.PermissionHelper;

import planoptions.PlanOptions;

import routehistory.RouteHistory;

import routeplanner.RoutePlanner;

import routeresults.RoutePlannerView;

import router.AppRouter;

public final class PlanRouteInjector {

    public static void setAnalytics(PlanRouteFragment injectee, PlanOptions analytics) {
        // The PlanOptions instance doubles as the fragment's ScreenTracker and search tracker.
        injectee.analytics = analytics;
    }

    public static void setResultsView(PlanRouteFragment injectee, RoutePlannerView resultsView) {
        injectee.resultsView = resultsView;
    }

    public static void setPreferencesManager(PlanRouteFragment injectee, PreferencesManager preferencesManager) {
        injectee.preferencesManager = preferencesManager;
    }

    public static void setNavigator(PlanRouteFragment injectee, JourneyPlanner navigator) {
        injectee.navigator = navigator;
    }

    public static void setPermissionHelper(PlanRouteFragment injectee, PermissionHelper permissionHelper) {
        // The fragment registers itself as this helper's listener right after injection.
        injectee.permissionHelper = permissionHelper;
    }

    public static void setRouteRequest(PlanRouteFragment injectee, RoutePlanner routeRequest) {
        injectee.routeRequest = routeRequest;
    }

    public static void setLocationTracker(PlanRouteFragment injectee, LocationProvider locationTracker) {
        injectee.locationTracker = locationTracker;
    }

    public static void setRouteHistory(PlanRouteFragment injectee, RouteHistory routeHistory) {
        injectee.routeHistory = routeHistory;
    }

    public static void setLocationLabels(PlanRouteFragment injectee, AppRouter locationLabels) {
        // The AppRouter is what updateRoute uses to set the location titles.
        injectee.locationLabels = locationLabels;
    }
}
