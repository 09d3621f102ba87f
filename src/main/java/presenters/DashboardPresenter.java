/*
 * Binds the plan dashboard's views and keeps them in step with the data the host pushes in.
 * initView must run first. Until it sets root, the methods that fill the lists return without
 * effect, and onDestroy clears root so they stop again. Stations and stops are kept as lists. They
 * are rebuilt into rows for the short list and the panel, and into map markers, whenever the
 * stations, stops or walking distance change. Search text and location are written to
 * SavedDataStore, so initView can restore them. Row taps are handed to DashboardView.
 */
package presenters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firsthulltrains.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult.BusStop;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult.TrainStation;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.plan.dashboard.DashboardView;
import storage.SavedDataStore;
import livetimes.RecentStationsActivity;

/**
 * The plan dashboard's UI (layout dashboard): the place search text and the map around the search
 * location, the nearby stations and bus stops (the first few, all of them in the panel that "More"
 * opens), the saved places with the preset Home, the favourite stations, stops and bus routes, the
 * recent route searches, the travel alert and the offers. Taps go to the {@link DashboardView}.
 * Bus stops are shown only within the walking distance; stations always, nearest first. The map is
 * Google Maps' MapView; where it can't be created the map area says so and the rest works alone.
 */
public class DashboardPresenter {

    /**
     * Bundle keys under which onSaveInstanceState stores whether the panel is open and the
     * MapView's own state.
     */
    private static final String STATE_PANEL_OPEN = "dashboard_panel_open";
    private static final String STATE_MAP = "dashboard_map";
    /** How many nearby places the dashboard lists before "More". */
    static final int NEARBY_COLLAPSED_COUNT = 3;
    /**
     * Zoom level used each time the camera moves to a location.
     */
    private static final float MAP_ZOOM = 14f;

    private final DashboardView view;
    private final PreferencesManager preferences;
    private final SecureStorageManager secureStorage;
    private final SavedDataStore savedDataStore;

    private View root;
    private TextView searchText;
    private View resetButton;
    private FrameLayout mapContainer;
    private TextView locationDisabled;
    private TextView travelAlertView;
    private LinearLayout nearbyList;
    private LinearLayout panel;
    private LinearLayout panelList;
    private LinearLayout savedPlacesList;
    private LinearLayout favouritesList;
    private LinearLayout recentSearchesList;
    private LinearLayout offersList;

    private MapView mapView;
    /**
     * Null until getMapAsync delivers the map, and null again after onDestroy or once the map is
     * unavailable. Methods that draw check it first.
     */
    private GoogleMap map;
    /**
     * The last location asked for. It is kept so onMapReady can apply it when the map arrives
     * after the request.
     */
    private LatLng mapCentre;
    /**
     * Handles to markers drawn by showMarkers. They are reset whenever the map is cleared, since
     * clear removes them.
     */
    private Marker searchMarker;
    private Marker userMarker;

    /**
     * Copies of what the host passed, so both the rows and the markers can be rebuilt from them at
     * any time.
     */
    private List<TrainStation> trainStations = new ArrayList<>();
    private List<BusStop> busStops = new ArrayList<>();
    /**
     * In metres. It starts from the stored preference and changes through setWalkingDistance.
     */
    private int walkingDistance;
    /**
     * The last device location from updateLocation. reset recentres on it and showMarkers marks
     * it.
     */
    private Location userLocation;

    public DashboardPresenter(DashboardView view, PreferencesManager preferences,
            SecureStorageManager secureStorage, SavedDataStore savedDataStore) {
        this.view = view;
        this.preferences = preferences;
        this.secureStorage = secureStorage;
        this.savedDataStore = savedDataStore;
        this.walkingDistance = preferences.getWalkingDistance();
    }

    /** Binds the dashboard views in root and shows what is stored; state is from onSaveInstanceState. */
    public void initView(View root, Bundle savedInstanceState) {
        this.root = root;
        searchText = root.findViewById(R.id.dashboard_search_text);
        resetButton = root.findViewById(R.id.dashboard_reset);
        mapContainer = root.findViewById(R.id.dashboard_map_container);
        locationDisabled = root.findViewById(R.id.dashboard_location_disabled);
        travelAlertView = root.findViewById(R.id.dashboard_travel_alert);
        nearbyList = root.findViewById(R.id.dashboard_nearby);
        panel = root.findViewById(R.id.dashboard_panel);
        panelList = root.findViewById(R.id.dashboard_panel_list);
        savedPlacesList = root.findViewById(R.id.dashboard_saved_places);
        favouritesList = root.findViewById(R.id.dashboard_favourites);
        recentSearchesList = root.findViewById(R.id.dashboard_recent_searches);
        offersList = root.findViewById(R.id.dashboard_offers);

        searchText.setOnClickListener(v -> view.onOpenPlaceSearch());
        resetButton.setOnClickListener(v -> reset());
        // More both reports the tap and opens the panel itself.
        root.findViewById(R.id.dashboard_more).setOnClickListener(v -> {
            view.onMoreClicked();
            openPanel();
        });
        root.findViewById(R.id.dashboard_panel_close).setOnClickListener(v -> closePanel());
        root.findViewById(R.id.dashboard_recent_boards).setOnClickListener(v ->
                v.getContext().startActivity(new Intent(v.getContext(), RecentStationsActivity.class)));
        root.findViewById(R.id.dashboard_reorder_places).setOnClickListener(v -> view.onReorderPlacesRequested());
        root.findViewById(R.id.dashboard_reorder_stops).setOnClickListener(v -> view.onReorderStopsRequested());
        // A new place: the editor opens empty.
        root.findViewById(R.id.dashboard_add_place).setOnClickListener(v -> view.onSavedPlaceSearchRequested(false));

        // The map's saved state is used only when the screen's state was saved. The map is created
        // before the stored search is shown, so centreMap below only records the centre until
        // onMapReady applies it.
        createMap(savedInstanceState != null ? savedInstanceState.getBundle(STATE_MAP) : null);

        // A place searched for earlier stays the search location until it is reset.
        String storedText = savedDataStore.getSearchText();
        LatLng storedLocation = savedDataStore.getSearchLocation();
        // Both text and location must be stored. The map then stays on the search, and following
        // the device is turned off.
        if (storedText != null && storedLocation != null) {
            showSearch(storedText, storedLocation);
            view.setAutoCentre(false);
        }

        refreshSavedPlaces();
        reloadFavourites();
        refreshRecentSearches();
        showNearby();
        // Reopens the panel if it was open when the state was saved.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_PANEL_OPEN)) {
            openPanel();
        }
    }

    // ---- map ----

    private void createMap(Bundle mapState) {
        // LinkageError is caught as well as RuntimeException, so a failure to load the map classes
        // also falls back to the message.
        try {
            mapView = new MapView(root.getContext());
            mapContainer.addView(mapView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mapView.onCreate(mapState);
            mapView.getMapAsync(this::onMapReady);
        } catch (RuntimeException | LinkageError e) {
            // No Google Play services here (e.g. a test host): the dashboard works without its map.
            timber.log.Timber.d(e, "Map not available");
            mapUnavailable();
        }
    }

    /**
     * Drops the map, so the map calls become no-ops, and replaces whatever the container held with
     * the unavailable message. onResume also uses it when resuming the map fails.
     */
    private void mapUnavailable() {
        mapView = null;
        map = null;
        if (mapContainer != null) {
            mapContainer.removeAllViews();
            TextView message = new TextView(mapContainer.getContext());
            message.setText(R.string.dashboard_map_unavailable);
            mapContainer.addView(message);
        }
    }

    /**
     * Called asynchronously. If onDestroy ran first, root is null and the map is ignored.
     * Otherwise the pending centre is applied and all markers are drawn, since anything set
     * earlier only updated the lists.
     */
    private void onMapReady(GoogleMap googleMap) {
        if (root == null) {
            return;
        }
        map = googleMap;
        map.setOnMapClickListener(view::onMapClicked);
        // An info window tap reports the marker's title and position, so stations, stops, the
        // search and the current location are all picked by name and place.
        map.setOnInfoWindowClickListener(marker -> view.onMapPlaceSelected(marker.getTitle(), marker.getPosition()));
        if (mapCentre != null) {
            centreMap(mapCentre);
        }
        showMarkers();
    }

    /** Moves the map to the location; it is kept and applied when the map becomes ready. */
    public void centreMap(LatLng location) {
        mapCentre = location;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM));
        }
    }

    /**
     * Redraws from scratch. clear removes every marker, so both handles are reset, and the
     * stations, the stops in walking distance, the search and the device location are added again.
     */
    private void showMarkers() {
        if (map == null) {
            return;
        }
        map.clear();
        searchMarker = null;
        userMarker = null;
        for (TrainStation station : trainStations) {
            map.addMarker(new MarkerOptions().position(new LatLng(station.getLatitude(), station.getLongitude()))
                    .title(station.getName()));
        }
        for (BusStop stop : stopsInWalkingDistance()) {
            map.addMarker(new MarkerOptions().position(new LatLng(stop.getLatitude(), stop.getLongitude()))
                    .title(stop.getName()));
        }
        LatLng searched = savedDataStore.getSearchLocation();
        // A stored location is marked only while the text field shows a search, so after reset
        // empties the field there is no search marker.
        if (searched != null && searchText != null && searchText.getText().length() > 0) {
            searchMarker = map.addMarker(new MarkerOptions().position(searched).title(searchText.getText().toString()));
        }
        if (userLocation != null) {
            userMarker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()))
                    .title(root.getContext().getString(R.string.current_location)));
        }
    }

    /**
     * When disabled, the whole map area is hidden, including the unavailable message.
     */
    public void setJourneyMapEnabled(boolean enabled) {
        if (mapContainer != null) {
            mapContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    // ---- location and search ----

    /** With the location off, the dashboard says how to see what is near. */
    public void setLocationEnabled(boolean enabled) {
        if (locationDisabled != null) {
            locationDisabled.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /** The device's location: shown on the map, which moves to it when centre is true. */
    public void updateLocation(Location location, boolean centre) {
        // location must not be null, since it is read at once. An existing marker is moved instead
        // of redrawing everything. Only when there is none yet are all markers redrawn, which adds
        // it. A location arriving also hides the location-off message.
        userLocation = location;
        if (locationDisabled != null) {
            locationDisabled.setVisibility(View.GONE);
        }
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        if (centre) {
            centreMap(position);
        }
        if (map != null) {
            if (userMarker != null) {
                userMarker.setPosition(position);
            } else {
                showMarkers();
            }
        }
    }

    /** Shows the text of the place searched for; it is kept until the search is reset. */
    public void setSearchText(String text) {
        // Stored even before the views exist, so initView can show it later. A null or empty text
        // hides the reset button.
        savedDataStore.setSearchText(text);
        if (searchText != null) {
            searchText.setText(text);
            resetButton.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** The position of the place searched for; with showOnMap, the map moves there and marks it. */
    public void setSearchCoordinates(double lat, double lng, boolean showOnMap) {
        // Without showOnMap only the location is stored. Its marker appears at the next redraw if
        // the text field is set.
        savedDataStore.setSearchLocation(lat, lng);
        if (showOnMap) {
            centreMap(new LatLng(lat, lng));
            showMarkers();
        }
    }

    /**
     * Used only when initView restores a stored search, so the reset button is always shown here.
     */
    private void showSearch(String text, LatLng location) {
        searchText.setText(text);
        resetButton.setVisibility(View.VISIBLE);
        centreMap(location);
    }

    /** The reset button: the search is forgotten and the dashboard follows the device again. */
    private void reset() {
        // The host hears of the reset first. The field is then cleared and following the device
        // resumes, moving to it when its location is known.
        view.onResetRequested();
        searchText.setText(null);
        resetButton.setVisibility(View.GONE);
        view.setAutoCentre(true);
        if (userLocation != null) {
            centreMap(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
        }
        showMarkers();
    }

    // ---- nearby ----

    public void setTrainStations(List<TrainStation> stations) {
        // A null list counts as none, and the copy keeps later changes to the caller's list out of
        // this presenter.
        trainStations = stations != null ? new ArrayList<>(stations) : new ArrayList<>();
        showNearby();
        showMarkers();
    }

    public void setBusStops(List<BusStop> stops) {
        busStops = stops != null ? new ArrayList<>(stops) : new ArrayList<>();
        showNearby();
        showMarkers();
    }

    /** Bus stops are listed only within this many metres. */
    public void setWalkingDistance(int meters) {
        // Both the rows and the markers depend on the distance, so both are rebuilt.
        walkingDistance = meters;
        showNearby();
        showMarkers();
    }

    private List<BusStop> stopsInWalkingDistance() {
        List<BusStop> stops = new ArrayList<>();
        for (BusStop stop : busStops) {
            // A stop without a distance is always kept. Kilometres are compared in metres: 0.35 km
            // is 350 m, kept at a walking distance of 400 but not at 300.
            if (stop.getDistanceKm() == null || stop.getDistanceKm() * 1000 <= walkingDistance) {
                stops.add(stop);
            }
        }
        return stops;
    }

    /**
     * The nearby rows: stations first, then the stops in walking distance, each nearest first. A
     * station plans a route to it; a stop shows its live departures.
     */
    private List<View> nearbyRows() {
        // New row views are made on each call, so the short list and the panel never share a view,
        // as a view can have only one parent. Rows follow the order of the stored lists.
        List<View> rows = new ArrayList<>();
        Context context = root.getContext();
        for (TrainStation station : trainStations) {
            String title = station.getName();
            LatLng position = new LatLng(station.getLatitude(), station.getLongitude());
            TextView row = row(context.getString(R.string.dashboard_nearby_station, title, distance(station.getDistanceKm())));
            row.setOnClickListener(v -> view.onSuggestedPlaceSelected(title, position));
            // A long press offers favourite options for the station as a rail favourite carrying
            // its getCrs and getNlc values.
            row.setOnLongClickListener(v -> {
                view.onFavouriteOptionsOpened(new Favourite(Favourite.TYPE_RAIL, title, station.getCrs(),
                        station.getNlc(), position.latitude, position.longitude, false));
                return true;
            });
            rows.add(row);
        }
        for (BusStop stop : stopsInWalkingDistance()) {
            String title = stop.getName();
            LatLng position = new LatLng(stop.getLatitude(), stop.getLongitude());
            TextView row = row(context.getString(R.string.dashboard_nearby_bus_stop, title, distance(stop.getDistanceKm())));
            // A stop opens its live departures: every route from it (no line or direction).
            row.setOnClickListener(v -> view.onFavouriteBusRouteSelected(
                    new FavouriteBusRoute(stop.getAtcoCode(), null, null, null, null)));
            // A stop's long press offers it as a bus favourite keyed by its ATCO code.
            row.setOnLongClickListener(v -> {
                view.onFavouriteOptionsOpened(new Favourite(Favourite.TYPE_BUS, title, stop.getAtcoCode(),
                        null, position.latitude, position.longitude, false));
                return true;
            });
            rows.add(row);
        }
        return rows;
    }

    /**
     * A missing distance is shown as 0.
     */
    private static double distance(Double km) {
        return km != null ? km : 0d;
    }

    private void showNearby() {
        if (root == null) {
            return;
        }
        // The short list shows at most NEARBY_COLLAPSED_COUNT rows. With 2 stations and 4 stops in
        // reach, it shows the two stations and the first stop, and an open panel is refilled with
        // all six.
        nearbyList.removeAllViews();
        List<View> rows = nearbyRows();
        if (rows.isEmpty()) {
            nearbyList.addView(row(root.getContext().getString(R.string.dashboard_no_nearby)));
        }
        for (int i = 0; i < rows.size() && i < NEARBY_COLLAPSED_COUNT; i++) {
            nearbyList.addView(rows.get(i));
        }
        if (isPanelOpen()) {
            fillPanel();
        }
    }

    // ---- panel ----

    /** Opens the panel listing every nearby station and stop. */
    public void openPanel() {
        if (root == null) {
            return;
        }
        fillPanel();
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Builds its own rows, separate from the short list's, and shows the empty message when there
     * are none.
     */
    private void fillPanel() {
        panelList.removeAllViews();
        List<View> rows = nearbyRows();
        if (rows.isEmpty()) {
            panelList.addView(row(root.getContext().getString(R.string.dashboard_no_nearby)));
        }
        for (View row : rows) {
            panelList.addView(row);
        }
    }

    /**
     * Open means visible; it is false before initView binds the panel.
     */
    public boolean isPanelOpen() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public void closePanel() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    // ---- saved places, favourites, recent searches ----

    /** The saved places in their stored order; one not yet set (the preset Home) asks to be set. */
    public void refreshSavedPlaces() {
        // A complete place shows label and address title, as in "Home: Central Station"; an
        // incomplete one shows the not-set text. A tap selects the place and a long press edits
        // it.
        if (root == null) {
            return;
        }
        savedPlacesList.removeAllViews();
        Context context = root.getContext();
        for (SavedPlace place : secureStorage.getSavedPlaceList()) {
            String text = place.isComplete()
                    ? place.getLabel() + ": " + place.getAddress().getTitle()
                    : context.getString(R.string.dashboard_place_not_set, place.getLabel());
            TextView row = row(text);
            row.setOnClickListener(v -> view.onSavedPlaceSelected(place));
            row.setOnLongClickListener(v -> {
                view.onEditSavedPlace(place);
                return true;
            });
            savedPlacesList.addView(row);
        }
    }

    /** The favourite stations and stops, then the favourite bus routes. */
    public void reloadFavourites() {
        if (root == null) {
            return;
        }
        favouritesList.removeAllViews();
        for (Favourite favourite : preferences.getFavourites()) {
            // Favourite rows carry no tag, so refreshFavouriteBusRoutes leaves them in place.
            TextView row = row(favourite.getId());
            row.setOnClickListener(v -> view.onFavouriteSelected(favourite));
            row.setOnLongClickListener(v -> {
                view.onFavouriteOptionsOpened(favourite);
                return true;
            });
            favouritesList.addView(row);
        }
        refreshFavouriteBusRoutes();
    }

    public void refreshFavouriteBusRoutes() {
        if (root == null) {
            return;
        }
        // Walks backwards so removing a child does not shift those still to be checked. Only
        // tagged rows, the bus routes and the empty message, are removed. This lets the method run
        // on its own without losing the favourites above them.
        for (int i = favouritesList.getChildCount() - 1; i >= 0; i--) {
            if (favouritesList.getChildAt(i).getTag() instanceof FavouriteBusRoute
                    || favouritesList.getChildAt(i).getTag() == EMPTY_TAG) {
                favouritesList.removeViewAt(i);
            }
        }
        Context context = root.getContext();
        for (FavouriteBusRoute route : preferences.getFavouriteBusRoutes()) {
            TextView row = row(context.getString(R.string.dashboard_bus_route, route.getLine(), route.getDirection()));
            row.setTag(route);
            row.setOnClickListener(v -> view.onFavouriteBusRouteSelected(route));
            favouritesList.addView(row);
        }
        // The empty message appears only when there are neither favourites nor bus routes.
        if (favouritesList.getChildCount() == 0) {
            TextView empty = row(context.getString(R.string.dashboard_no_favourites));
            empty.setTag(EMPTY_TAG);
            favouritesList.addView(empty);
        }
    }

    /**
     * A unique object compared by identity, so no other row's tag can match it.
     */
    private static final Object EMPTY_TAG = new Object();

    /** The recent route searches, newest first; a tap plans that journey again. */
    public void refreshRecentSearches() {
        if (root == null) {
            return;
        }
        recentSearchesList.removeAllViews();
        Context context = root.getContext();
        List<FirstGroupLocation[]> searches = preferences.getRecentSearches();
        if (searches.isEmpty()) {
            recentSearchesList.addView(row(context.getString(R.string.dashboard_no_recent_searches)));
        }
        for (FirstGroupLocation[] search : searches) {
            // A search counts only with exactly a start and an end; other entries are skipped. If
            // all entries are skipped, the list stays empty without the message.
            if (search.length != 2 || search[0] == null || search[1] == null) {
                continue;
            }
            TextView row = row(context.getString(R.string.dashboard_recent_search, search[0].getTitle(), search[1].getTitle()));
            row.setOnClickListener(v -> view.onJourneyLocationsSet(search[0], search[1]));
            recentSearchesList.addView(row);
        }
    }

    // ---- notifications ----

    /** The travel alert in force, or none (null). */
    public void setTravelAlert(TravelAlert travelAlert) {
        if (root == null) {
            return;
        }
        // No alert hides the view and drops the old listener along with the alert it held.
        if (travelAlert == null) {
            travelAlertView.setVisibility(View.GONE);
            travelAlertView.setOnClickListener(null);
            return;
        }
        String message = travelAlert.getAttributes().getMessage();
        // The title alone when there is no message; otherwise the title and the message on two
        // lines.
        travelAlertView.setText(message != null
                ? travelAlert.getAttributes().getTitle() + "\n" + message
                : travelAlert.getAttributes().getTitle());
        travelAlertView.setOnClickListener(v -> view.onTravelAlertSelected(travelAlert));
        travelAlertView.setVisibility(View.VISIBLE);
    }

    public void setOffers(List<Offer> offers) {
        if (root == null) {
            return;
        }
        offersList.removeAllViews();
        // A null list clears the offers; each offer is shown as title, or as title and description
        // on two lines.
        for (Offer offer : offers != null ? offers : Collections.<Offer>emptyList()) {
            String description = offer.getAttributes().getDescription();
            TextView row = row(description != null
                    ? offer.getAttributes().getTitle() + "\n" + description
                    : offer.getAttributes().getTitle());
            row.setOnClickListener(v -> view.onOfferSelected(offer));
            offersList.addView(row);
        }
    }

    // ---- lifecycle ----

    /** Shows again what may have changed while the dashboard was away. */
    public void onResume() {
        // A failing resume switches to the unavailable message instead of ending the screen. The
        // lists are refreshed either way.
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (RuntimeException e) {
                mapUnavailable();
            }
        }
        refreshSavedPlaces();
        reloadFavourites();
        refreshRecentSearches();
    }

    /**
     * The MapView needs the screen's lifecycle calls passed on. These do nothing once the map is
     * gone or unavailable.
     */
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_PANEL_OPEN, isPanelOpen());
        // The map state is saved only when a map view exists. Otherwise initView finds no bundle
        // and creates the map with null.
        if (mapView != null) {
            Bundle mapState = new Bundle();
            mapView.onSaveInstanceState(mapState);
            outState.putBundle(STATE_MAP, mapState);
        }
    }

    /** The views are going: the map is torn down and nothing is shown until the next initView. */
    public void onDestroy() {
        // The MapView gets onDestroy before its reference goes. The station and stop lists are
        // kept, so the next initView shows them again.
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        map = null;
        searchMarker = null;
        userMarker = null;
        root = null;
    }

    /**
     * Every list row uses this. The 8 dp padding is converted to pixels for the screen's density,
     * so 8 dp is 24 px at 3x, and the text colour is fixed. It needs root, so callers check root
     * first.
     */
    private TextView row(String text) {
        Context context = root.getContext();
        TextView row = new TextView(context);
        row.setText(text);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setTextColor(0xFF212121);
        return row;
    }
}
