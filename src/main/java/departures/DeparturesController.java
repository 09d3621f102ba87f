package departures;

import com.google.android.gms.maps.model.LatLng;

import app.api.transport.TicketBackendApi;
import app.plan.dashboard.DashboardView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenters.DashboardPresenter;

/**
 * The plan dashboard's loads from the backend: the travel alerts and offers for the transport
 * (GET notifications/{transport}, with the region for buses), and the train stations and bus stops
 * near the search location (GET train/station/nearby, bus/stop/nearby). The answers go to the
 * {@link DashboardView}; the map is moved through the {@link DashboardPresenter}, which owns it.
 */
public class DeparturesController {

    private final DashboardView view;
    private final TicketBackendApi api;
    private final DashboardPresenter presenter;
    private LatLng searchLocation;

    public DeparturesController(DashboardView view, TicketBackendApi api, DashboardPresenter presenter) {
        this.view = view;
        this.api = api;
        this.presenter = presenter;
    }

    /**
     * Loads the travel alert and offers for type ("train" or "bus"); code is the selected region's
     * id for buses, else null.
     */
    public void loadDepartures(String type, String code) {
        api.fetchNotifications(type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        view.onNotificationsLoaded(result);
                    } else {
                        timber.log.Timber.d("No notifications for %s", type);
                    }
                }, error -> timber.log.Timber.d(error, "Notifications failed"));
    }

    /** Loads the stations and stops near the location, unless they were loaded for it already. */
    public void updateSearchLocation(LatLng location) {
        if (location == null || location.equals(searchLocation)) {
            return;
        }
        searchLocation = location;
        api.fetchTrainStations(location.latitude, location.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onTrainStationsLoaded, error -> {
                    searchLocation = null;
                    view.onTrainStationsFailed(error);
                });
        api.fetchBusStops(location.latitude, location.longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onBusStopsLoaded, error -> {
                    searchLocation = null;
                    view.onBusStopsFailed(error);
                });
    }

    /** Moves the dashboard's map to the location. */
    public void centreMap(LatLng location) {
        presenter.centreMap(location);
    }
}
