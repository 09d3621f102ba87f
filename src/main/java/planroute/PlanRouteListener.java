/*
 * Callbacks that PlanRouteFragment implements for replanning, the results title, route outcomes,
 * location readiness and route choice.
 */
package planroute;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.Route;

public interface PlanRouteListener {

    void updateRoute();

    void showResultsTitle();

    void onRouteResult(PlanRouteResult result);

    void onRouteError(Throwable t);

    void onLocationReady();

    void onRouteSelected(Route route);
}
