/*
 * Journey-planning screen. It reads a start and end location from its arguments, asks a
 * RoutePlanner for routes that depart at or arrive by a chosen time, and shows results or errors
 * in a RoutePlannerView. Location edits, travel-date changes, retry and onResume when the view
 * needs a refresh all lead to updateRoute, which does nothing until both ends exist. If either end
 * is titled as the current location, onLocationReady first runs the permission and
 * location-services check, and onLocationChanged swaps in coordinates before planning. The
 * package-private collaborator fields are written by PlanRouteInjector during injectDependencies,
 * and onCreate already relies on analytics.
 */
package planroute;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PlanRouteBinding;
import app.fragment.base.ActivityLauncher;
import app.fragment.base.BaseFragment3;
import app.fragment.base.ScreenCallbacks;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.PlanRouteResult;
import com.selridex.app.model.route.Route;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;
import com.selridex.net.models.UserFriendlyException;
import com.firsthulltrains.R;

import dates.DateFormatter;

import datetime.DateTimeListener;
import datetime.DateUtils;

import errors.ErrorDialogs;

import java.util.Calendar;

import journeyplanner.JourneyPlanner;

import location.LocationListener;
import location.LocationProvider;

import permission.LocationPermissionListener;
import permission.PermissionHelper;

import planoptions.PlanOptions;

import planroutemodule.PlanRouteModule;

import routehistory.RouteHistory;

import routeplanner.RoutePlanner;

import routeresults.RoutePlannerView;

import router.AppRouter;

import tracking.ScreenTracker;

public class PlanRouteFragment extends BaseFragment3 implements PlanRouteListener, ScreenCallbacks, DateTimeListener, LocationListener, LocationPermissionListener {

    /**
     * Package-private so that PlanRouteInjector in the same package can assign these
     * collaborators. They are null until injection runs.
     */
    LocationProvider locationTracker;
    RoutePlanner routeRequest;
    PermissionHelper permissionHelper;
    JourneyPlanner navigator;
    PreferencesManager preferencesManager;
    RoutePlannerView resultsView;
    RouteHistory routeHistory;
    PlanOptions analytics;
    AppRouter locationLabels;

    /**
     * Default is departure mode, so planDepartingAt is used unless onTravelDateChanged switches to
     * arrive-by.
     */
    private boolean isDepartureTime = true;
    /**
     * Null means no chosen time. updateRoute then plans for DateUtils.now(), and onRouteSelected
     * opens the route without a date.
     */
    private Calendar travelDate;
    /**
     * Created in onCreateView and cleared in onDestroy, so it is only valid between those calls.
     */
    private PlanRouteBinding binding;

    /**
     * The argument keys must match the ones onCreate reads back into start and end.
     */
    public static PlanRouteFragment newInstance(FirstGroupLocation start, FirstGroupLocation end) {
        PlanRouteFragment fragment = new PlanRouteFragment();
        Bundle args = new Bundle();
        args.putParcelable("location_origin", start);
        args.putParcelable("location_destination", end);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies() {
        // Builds the route component around a PlanRouteModule for this fragment and fills the
        // fields. The listener can only be set afterwards, because permissionHelper is null until
        // injection.
        App.getInstance().getAppComponent().planRouteComponent(new PlanRouteModule(this)).injectInto(this);
        permissionHelper.setListener(this);
    }

    @Override
    protected ScreenTracker getScreenTracker() {
        return analytics;
    }

    @Override
    public void onLocationSet(String tag, FirstGroupLocation location) {
        super.onLocationSet(tag, location);
        // Any change to either location triggers a new plan.
        updateRoute();
    }

    @Override
    public void onPermissionGranted() {
        // Re-runs the check. Once permission is held, it moves on to the location-enabled branch.
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Three outcomes are possible. With permission, it either requests a fix or reports
        // disabled services. Without permission, it asks if allowed, otherwise it reports the
        // denial. Each failure branch also stops refreshing, because no route request will follow.
        if (permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (locationTracker.isLocationEnabled()) {
                locationTracker.requestLocation(this);
            } else {
                resultsView.showLocationServicesDisabled();
                resultsView.stopRefreshing();
            }
        } else if (permissionHelper.canRequestPermission(Manifest.permission.ACCESS_FINE_LOCATION) |
                permissionHelper.canRequestPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionHelper.requestPermissions();
        } else {
            resultsView.showLocationPermissionDenied();
            resultsView.stopRefreshing();
        }
    }

    @Override
    public void updateRoute() {
        // If either end is missing, nothing runs and no progress is shown.
        if (start != null && end != null) {
            resultsView.showProgress();
            resultsView.hideError();

            // A null travelDate falls back to the current time, formatted with REQUEST_FORMAT
            // below.
            Calendar date = travelDate != null ? travelDate : DateUtils.now();

            // Labels and analytics are updated before the request is sent, using the location
            // titles. The planner itself receives getValue.
            locationLabels.setLocations(start.getTitle(), end.getTitle());
            analytics.trackTimeType(isDepartureTime);
            analytics.trackSearch(start.getTitle(), end.getTitle());

            // Mode chooses the planner call. For example, isDepartureTime false sends
            // planArrivingBy with the same start, end and formatted time.
            if (isDepartureTime) {
                routeRequest.planDepartingAt(start.getValue(), end.getValue(), DateFormatter.format(date.getTime(), DateFormatter.REQUEST_FORMAT));
            } else {
                routeRequest.planArrivingBy(start.getValue(), end.getValue(), DateFormatter.format(date.getTime(), DateFormatter.REQUEST_FORMAT));
            }
        }
    }

    @Override
    public void showEndLocationSearch(String title) {
        // Start and end searches share request code 10. Only the tag, end_location or
        // start_location, tells them apart.
        ActivityLauncher.startForResult(SearchLocationsActivity.class, this, 10, "end_location", title);
    }

    @Override
    public void showResultsTitle() {
        // travelDate may be null here, meaning the user picked no time.
        resultsView.setTitle(getString(R.string.title_route_results), travelDate, isDepartureTime);
    }

    @Override
    public void onRouteResult(PlanRouteResult result) {
        resultsView.hideProgress();
        resultsView.stopRefreshing();
        // Routes are shown even when the list is empty.
        resultsView.showRoutes(result.getRoutes());

        // The search is saved to recents and the navigator notified only when at least one route
        // came back.
        if (result.getRoutes().size() > 0) {
            preferencesManager.saveRecentSearch(result.getData().getAttributes().getOrigin(), result.getData().getAttributes().getDestination());
            navigator.onRoutesLoaded();
        }
    }

    @Override
    public void onRetryClicked() {
        // Stops the refresh indicator before replanning. updateRoute shows its own progress again
        // when both ends are set.
        resultsView.stopRefreshing();
        updateRoute();
    }

    @Override
    public void onRouteError(Throwable t) {
        // Only a UserFriendlyException gets a dialog. Every error still ends with the inline error
        // state below.
        if (t instanceof UserFriendlyException) {
            ErrorDialogs.show(this, (UserFriendlyException) t);
        }

        resultsView.hideProgress();
        resultsView.stopRefreshing();
        resultsView.showError();
    }

    @Override
    public void onLocationReady() {
        // Both titles are checked before deciding whether the current location is needed
        boolean requestPermission = start.getTitle().equals(getString(R.string.current_location)) |
                end.getTitle().equals(getString(R.string.current_location));
        // True when either end is titled as the current location. That end needs a device fix, so
        // permission is checked first; otherwise it plans straight away.
        if (requestPermission) {
            requestLocationPermission();
        } else {
            updateRoute();
        }
    }

    @Override
    public void showStartLocationSearch(String title) {
        // Same request code 10 as the end search. The start_location tag identifies the result.
        ActivityLauncher.startForResult(SearchLocationsActivity.class, this, 10, "start_location", title);
    }

    //region Fragment lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Expects the arguments set by newInstance. analytics must already be injected for the
        // tracking call below.
        start = getArguments().getParcelable("location_origin");
        end = getArguments().getParcelable("location_destination");
        analytics.trackScreenOpened();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlanRouteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView returned binding.getRoot(), so view and binding.getRoot() are the same root
        // for both bind calls.
        locationsView.bind(view, savedInstanceState);

        resultsView.bind(binding.getRoot(), savedInstanceState);
        // Pushes the current date and mode to the view, including a null date when none is chosen.
        resultsView.setTravelDate(travelDate, isDepartureTime);
        locationsView.setStartTitle(start.getTitle());
        locationsView.setEndTitle(end.getTitle());

        // On restore, both locations are replayed through onLocationSet, and each call also runs
        // updateRoute.
        if (savedInstanceState != null) {
            onLocationSet("start_location", start);
            onLocationSet("end_location", end);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper, whose listener was set to this fragment in
        // injectDependencies.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replans on return only when the results view reports it is stale.
        if (resultsView.needsRefresh()) {
            updateRoute();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending route request and detaches the location listener before the base
        // teardown, then drops the binding.
        routeRequest.cancel();
        locationTracker.removeListener(this);
        super.onDestroy();
        binding = null;
    }
    //endregion

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onLocationsUpdated() {
        super.onLocationsUpdated();
        updateRoute();
    }

    @Override
    public void onRouteSelected(Route route) {
        // Records the selection before navigating away.
        routeHistory.recordSelection();

        // Passes the date only when the user chose one, matching the null-means-now rule.
        if (travelDate != null) {
            navigator.openRouteWithDate(route, travelDate);
        } else {
            navigator.openRoute(route);
        }
    }

    @Override
    public void onTravelDateChanged(Calendar date, boolean isDepartureTime) {
        // Returns early when both the mode and the date are unchanged, so no duplicate request is
        // sent.
        if (isDepartureTime == this.isDepartureTime && DateUtils.isSame(date, travelDate)) {
            return;
        }
        this.travelDate = date;
        this.isDepartureTime = isDepartureTime;

        resultsView.setTravelDate(date, isDepartureTime);

        updateRoute();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only an end titled as the current location is replaced by coordinates, keeping its
        // title. If both ends have that title, both get the same point.
        if (start.getTitle().equals(getString(R.string.current_location))) {
            start = FirstGroupLocation.fromLatLng(start.getTitle(), location.getLatitude(), location.getLongitude());
        }
        if (end.getTitle().equals(getString(R.string.current_location))) {
            end = FirstGroupLocation.fromLatLng(end.getTitle(), location.getLatitude(), location.getLongitude());
        }

        // Removes itself after the first fix so that later updates do not trigger more plans.
        locationTracker.removeListener(this);
        updateRoute();
    }

}
