package routeplanner;

import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.net.models.UserFriendlyException;

import app.api.transport.TicketBackendApi;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import mt.SchedulerProvider;
import planroute.PlanRouteListener;

/**
 * Asks the backend for routes between two places (station codes or "latitude,longitude") leaving
 * at, or arriving by, a time in DateFormatter.REQUEST_FORMAT, and reports the answer to the screen.
 * Only the latest request reports: a new one, or {@link #cancel()}, drops the one in flight.
 */
public class RoutePlanner {

    private final TicketBackendApi api;
    private final SchedulerProvider schedulers;
    private final PlanRouteListener listener;
    private Disposable request;

    public RoutePlanner(TicketBackendApi api, SchedulerProvider schedulers, PlanRouteListener listener) {
        this.api = api;
        this.schedulers = schedulers;
        this.listener = listener;
    }

    public void planDepartingAt(String origin, String destination, String departureTime) {
        plan(api.planRoute(origin, destination, departureTime));
    }

    public void planArrivingBy(String origin, String destination, String arrivalTime) {
        plan(api.planRouteAlternative(origin, destination, arrivalTime));
    }

    public void cancel() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    private void plan(Observable<PlanRouteResult> call) {
        cancel();
        request = call
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(this::onResult, listener::onRouteError);
    }

    private void onResult(PlanRouteResult result) {
        if (result.isSuccessful()) {
            listener.onRouteResult(result);
        } else if (!result.getUserFriendlyErrors().isEmpty()) {
            listener.onRouteError(new UserFriendlyException(result.getUserFriendlyErrors()));
        } else {
            listener.onRouteError(new IllegalStateException("Route search failed with status " + result.getStatusCode()));
        }
    }
}
