/*
 * Callbacks a dashboard implementation receives. They cover user actions on places, favourites,
 * offers and alerts, map taps and picks, and reorder and reset requests. They also cover the
 * results and failures of the train station, bus stop and notification loads, location failures
 * and an auto-centre toggle. DashboardFragment handles each one by calling its presenter, planner
 * or analytics.
 */
package app.plan.dashboard;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;

public interface DashboardView {
    void onOpenPlaceSearch();

    void onSavedPlaceSelected(SavedPlace savedPlace);

    void onTravelAlertSelected(TravelAlert travelAlert);

    /**
     * The flag tells the implementation whether a stored place exists to edit instead of creating
     * a new one.
     */
    void onSavedPlaceSearchRequested(boolean hasSavedPlaces);

    void onOfferSelected(Offer offer);

    void onEditSavedPlace(SavedPlace savedPlace);

    void onSuggestedPlaceSelected(String title, LatLng latlng);

    void onFavouriteSelected(Favourite favourite);

    void onFavouriteBusRouteSelected(FavouriteBusRoute favouriteBusRoute);

    void onFavouriteOptionsOpened(Favourite favourite);

    void onRecentSearchesChanged();

    void onJourneyLocationsSet(FirstGroupLocation firstGroupStartLocation, FirstGroupLocation firstGroupEndLocation);

    void onReorderPlacesRequested();

    void onReorderStopsRequested();

    void onResetRequested();

    void onMapClicked(LatLng latLng);

    void onMapPlaceSelected(String address, LatLng latlng);

    void onTrainStationsLoaded(TrainStationsResult response);

    void onBusStopsLoaded(BusStopsResult response);

    void onNotificationsLoaded(NotificationsResult response);

    void onTrainStationsFailed(Throwable t);

    void onBusStopsFailed(Throwable t);

    void onMoreClicked();

    /**
     * In DashboardFragment, passing false lets map taps move the search location and stops
     * location fixes from re-centring it.
     */
    void setAutoCentre(boolean autoCentre);

    void onLocationFailed(Throwable t);
}
