/*
 * Runs the plan dashboard. Collaborators come from a DashboardModule subcomponent, and the
 * fragment is the callback target for the presenter, location fixes, permission results,
 * preference changes and favourite dialogs, routing each to the presenter, journey planner,
 * departures controller or analytics. onViewCreated seeds a default saved place, initialises the
 * presenter, and starts location updates or asks for permission. onResume restarts updates,
 * listens to preferences, applies pending journey locations and loads departures; onPause removes
 * the listener and stops updates. The autoCentre and searchInProgress flags decide whether map
 * taps and location fixes move the search location.
 */
package app.plan.dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.DashboardBinding;

import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.regions.Region;
import com.selridex.app.model.search.PlaceDetailsLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SavedPlaceExtrasSingleton;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.selridex.main.tabs.plan.savedplaces.search.controller.BriteRoActivity;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;
import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;
import com.selridex.net.models.UnsupportedLocationError;
import com.selridex.reorder.controller.ReorderSavedPlacesActivity;
import com.selridex.reorder.controller.ReorderSavedStopsActivity;
import com.firsthulltrains.R;
import com.google.android.gms.maps.model.LatLng;

import app.fragment.base.ActivityLauncher;
import app.fragment.base.BaseFragment3;
import app.fragment.base.ScreenCallbacks;

import favourites.DialogCallbacks;

import injection.DashboardModule;

import errors.ErrorDialogs;

import permission.LocationPermissionListener;

import app.navigation.AppRouter;

import tracking.ScreenTracker;

import config.ConfigManager2;

import analytics.DashboardAnalytics;

import storage.SavedDataStore;

import location.LocationListener;

import location.LocationProvider;

import departures.DeparturesController;

import presenters.DashboardPresenter;

import permission.PermissionHelper;

import config.BrandConfig;

import journeyplanner.JourneyPlanner;

import favourites.FavouriteOptions;

public class DashboardFragment extends BaseFragment3
    implements DashboardView, ScreenCallbacks, LocationListener, LocationPermissionListener,
    SharedPreferences.OnSharedPreferenceChangeListener, DialogCallbacks {

  /**
   * While true, each location fix re-centres the map on the device, and map taps move the search
   * location only while it is false. A place search result (request code 160) clears it.
   */
  private boolean autoCentre = true;
  /**
   * Set by a place search result and cleared by onResetRequested. While it is true,
   * onLocationChanged ignores fixes so the searched place stays on the map.
   */
  private boolean searchInProgress = false;

  private DashboardBinding binding;

  /**
   * This field and the injected ones below are package-private so DashboardFragmentInjector can
   * assign them; they stay null until injectDependencies runs.
   */
  DashboardPresenter dashboardPresenter;

  AppRouter router;

  SavedDataStore savedDataStore;

  ConfigManager2 featureConfig;

  DashboardAnalytics analytics;

  LocationProvider locationProvider;

  DeparturesController departuresController;

  PermissionHelper permissionHelper;

  JourneyPlanner journeyPlanner;

  PreferencesManager preferences;

  SecureStorageManager secureStorage;

  public DashboardFragment() {
  }

  private boolean hasLocationPermission() {
    return permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /**
   * Applies the pending start and end locations to the journey planner.
   */
  private void applyPendingLocations() {
    // A start whose title matches the localised current-location string is echoed into the start
    // field.
    if (pendingStartLocation != null && pendingStartLocation.getTitle().equals(
        getString(R.string.current_location))) {
      locationsView.setStartTitle(pendingStartLocation.getTitle());
    }

    // Nothing reaches the planner until both ends are set; with only one set, both stay pending
    // for a later call.
    if (pendingStartLocation != null && pendingEndLocation != null) {
      journeyPlanner.setJourneyLocations(pendingStartLocation, pendingEndLocation);

      // When the end was the current location, it is copied into the start slot and the end is
      // cleared. For example, start A with end "current location" becomes start "current location"
      // with no end.
      if (pendingEndLocation.getTitle().equals(
          getString(R.string.current_location))) {
        pendingStartLocation = new FirstGroupLocation(pendingEndLocation.getTitle(), pendingEndLocation.getValue());
        locationsView.setStartTitle(pendingStartLocation.getTitle());
        pendingEndLocation = null;
      }

      // Runs only after a pair was handed to the planner.
      onPendingLocationsApplied();
    }
  }

  private void loadElbeLio() {
    String type;
    String nlcOrAtcoCode = null; // Selected region id for bus, otherwise null
    // The bus brand filters departures by the selected region id, but a missing region or id "-1"
    // leaves the code null, so region "-1" gives loadDepartures("bus", null). Any other brand
    // loads train departures with a null code.
    if (BrandConfig.isBrand("firstbus")) {
      type = "bus";
      Region selectedRegion = preferences.getRegionSelected();
      if (selectedRegion != null && !preferences.getRegionSelected().getId().equals("-1")) {
        nlcOrAtcoCode = preferences.getRegionSelected().getId();
      }
    } else {
      type = "train";
    }

    departuresController.loadDepartures(type, nlcOrAtcoCode);
  }


  private void setSearchLocation(LatLng location) {
    // The search location is updated before the map is centred on it.
    departuresController.updateSearchLocation(location);
    departuresController.centreMap(location);
  }

  private void ensureDefaultSavedPlace() {
    // Guarded by a preference flag: a preset HOME place with only a label is stored, and then the
    // flag is set. If storing throws, the flag stays unset and the next view creation tries again.
    if (!preferences.hasSetDefaultSavedPlace()) {
      SavedPlace defaultSavedPlace = new SavedPlace.Builder()
          .label(getString(R.string.saved_places_default_home_preset_label))
          .category(SavedPlaceCategory.HOME)
          .preset(true)
          .build();

      secureStorage.addSavedPlace(defaultSavedPlace);

      preferences.setHasDefaultSavedPlace();
    }
  }

  private void requestLocation() {
    // The system's answer comes back through onRequestPermissionsResult, which forwards it to the
    // helper.
    permissionHelper.requestLocationPermission();
  }

  public static DashboardFragment newInstance() {
    return new DashboardFragment();
  }

  private void startLocationUpdates() {
    // While the provider is disabled, no updates are requested and no fix arrives until a later
    // call.
    if (locationProvider.isEnabled()) {
      locationProvider.requestUpdates(this);
    }
  }

  @Override public void onTrainStationsFailed(Throwable t) {
    timber.log.Timber.tag("DashboardFragment").d("onGetTrainStationsFail: ");
  }

  @Override public void onMapClicked(LatLng latLng) {
    // While auto-centre is on, the next location fix would overwrite the tapped point, so taps are
    // ignored.
    if (!autoCentre) {
      setSearchLocation(latLng);
    }
  }

  @Override public void onMapPlaceSelected(String address, LatLng value) {
    analytics.trackMapPlaceSelected();

    final boolean tod = false;

    // Map places carry no NLC, so null is passed, and tod is always false here.
    journeyPlanner.planToPlace(address, null, value.latitude, value.longitude, tod);
  }

  @Override public void onFavouriteBusRouteSelected(FavouriteBusRoute favouriteBusRoute) {
    analytics.trackBusRouteSelected();
    journeyPlanner.planBusRoute(favouriteBusRoute.getAtcoCode(), favouriteBusRoute.getLine(),
        favouriteBusRoute.getDirection(), favouriteBusRoute.getOperator(),
        favouriteBusRoute.getOperatorGroup());
  }

  @Override protected void injectDependencies() {
    App.getInstance().getAppComponent().plus(new DashboardModule(this)).inject(this);
    // Registration must follow inject, because permissionHelper is null until the component fills
    // it.
    permissionHelper.register(this);
  }

  @Override public void onEditSavedPlace(SavedPlace savedPlace) {
    // Request code 120 is shared with the new-place flow; onActivityResult stores whatever builder
    // the editor left behind.
    BriteRoActivity.launchForEdit(this, 120, savedPlace);
  }

  @Override public void onTrainStationsLoaded(TrainStationsResult response) {
    dashboardPresenter.setTrainStations(response.getData());
  }

  @Override
  public void onJourneyLocationsSet(FirstGroupLocation firstGroupStartLocation,
      FirstGroupLocation firstGroupEndLocation) {
    journeyPlanner.setJourneyLocations(firstGroupStartLocation, firstGroupEndLocation);
    analytics.trackJourneyLocationsSet();
  }

  @Override protected ScreenTracker getScreenTracker() {
    return analytics;
  }

  @Override public void onLocationPermissionGranted() {
    dashboardPresenter.setLocationEnabled(true);
    startLocationUpdates();
  }

  @Override public void onOpenPlaceSearch() {
    analytics.trackPlaceSearchOpened();
    // Request code 160; the chosen place's text and coordinates are applied in onActivityResult.
    ActivityLauncher.startForResult(SearchPlacesActivity.class, this, 160, "search_type_place", "");
  }

  @Override public void onBusStopsFailed(Throwable t) {
    timber.log.Timber.tag("DashboardFragment").d("onGetBusStopsFail: ");
  }

  @Override public void onStartLocationSearch(String currentText) {
    // Start and end searches share request code 10 and differ only in the key passed.
    ActivityLauncher.startForResult(SearchLocationsActivity.class, this, 10, "start_location", currentText);
  }

  @Override public void onEndLocationSearch(String currentText) {
    ActivityLauncher.startForResult(SearchLocationsActivity.class, this, 10, "end_location", currentText);
  }

  @Override public void onResetRequested() {
    // Lets location fixes drive the map again; autoCentre is not restored here.
    searchInProgress = false;
    savedDataStore.clear();
    analytics.trackResetRequested();
  }

  @Override public void onLocationPermissionDenied() {
    dashboardPresenter.setLocationEnabled(false);
  }

  @Override public void setAutoCentre(boolean autoCentre) {
    this.autoCentre = autoCentre;
  }

  @Override public void onSavedPlaceSelected(SavedPlace savedPlace) {
    // A complete place becomes the end location and the pending pair is applied at once. An
    // incomplete place opens the editor, and a HOME selection is logged first when the category id
    // matches.
    if (savedPlace.isComplete()) {
      analytics.trackSavedPlaceSelected();
      // Use the saved place as the end location
      onSuggestedPlaceSelectedHelper("end_location", savedPlace.getAddress());
      applyPendingLocations();
    } else {
      if (savedPlace.getCategory().categoryId == SavedPlaceCategory.HOME.categoryId) {
        analytics.trackHomeSelected();
      }

      onEditSavedPlace(savedPlace);
    }
  }

  @Override public void onLocationFailed(Throwable t) {
    final Activity activity = getActivity();
    // Skips when there is no activity or it is finishing, since the dialog needs a live activity.
    if (activity == null || activity.isFinishing()) return;

    // Only UnsupportedLocationError shows a dialog; other failures are dropped.
    if (t instanceof UnsupportedLocationError) {
      ErrorDialogs.showLocationError(activity);
    }
  }

  @Override public void onSuggestedPlaceSelected(String address, LatLng value) {
    analytics.trackSuggestedPlaceSelected();

    final boolean tod = false;

    journeyPlanner.planToLocation(address, value.latitude, value.longitude, tod);
  }

  @Override public void onLocationChanged(Location location) {
    // Example: with no search running, no pending start and the journey map disabled, the start
    // becomes the current location and updates stop after this one fix. The presenter then gets
    // the fix, and the map re-centres if autoCentre is on. When a pending start already exists,
    // only the last two steps run.
    final boolean searchInProgress = this.searchInProgress;
    if (!searchInProgress) {
      if (pendingStartLocation == null) {
        final String currentLocationTitle = getString(R.string.current_location);
        locationsView.setStartTitle(currentLocationTitle);
        pendingStartLocation = FirstGroupLocation.fromLatLng(currentLocationTitle, location.getLatitude(), location.getLongitude());
        // Keep receiving updates only while the journey map is enabled
        if (!featureConfig.isJourneyMapEnabled()) locationProvider.stopUpdates(this);
      }
      dashboardPresenter.updateLocation(location, false);

      if (autoCentre) {
        setSearchLocation(new LatLng(location.getLatitude(), location.getLongitude()));
      }
    }
  }

  @Override public void onReorderPlacesRequested() {
    analytics.trackReorderPlacesRequested();

    ReorderSavedPlacesActivity.launchForResult(this, 180);
  }

  @Override public boolean onBackPressed() {
    // Returning true consumes the back press to close the panel; false lets the host handle it.
    if (dashboardPresenter.isPanelOpen()) {
      dashboardPresenter.closePanel();
      return true;
    }

    return false;
  }

  @Override public void onTravelAlertSelected(TravelAlert travelAlert) {
    final Activity activity = getActivity();
    if (activity == null || activity.isFinishing()) return;
    analytics.trackTravelAlertSelected();

    // Opens the alert's URL in an in-app web view with request code 41.
    InternalUrlWebViewActivity.launch(activity, 41, travelAlert.getAttributes().getUrl(), getString(R.string.internal_web_view_default_title));
  }

  @Override public void onSavedPlaceSearchRequested(boolean hasSavedPlaces) {
    analytics.trackSavedPlaceSearch();

    // The flag comes from the caller; when it is true the first stored place is opened, so the
    // stored list must not be empty or get(0) throws.
    if (hasSavedPlaces) {
      BriteRoActivity.launchForEdit(this, 120, secureStorage.getSavedPlaceList().get(0));
    } else {
      BriteRoActivity.launchForNew(this, 120);
    }
  }

  @Override public void onNotificationsLoaded(NotificationsResult response) {
    dashboardPresenter.setTravelAlert(response.getData().getTravelAlert());
    dashboardPresenter.setOffers(response.getData().getOffers());
  }

  @Override public void onMoreClicked() {
    analytics.trackMoreClicked();
  }

  @Override public void onReorderStopsRequested() {
    analytics.trackReorderStopsRequested();

    ReorderSavedStopsActivity.launchForResult(this, 170);
  }

  @Override public void onRecentSearchesChanged() {
    dashboardPresenter.refreshRecentSearches();
  }

  @Override public void onFavouriteOptionsOpened(Favourite favourite) {
    // A null favourite skips tracking but is still passed to the dialog, and types other than rail
    // and bus are not tracked.
    if (favourite != null) {
      switch (favourite.getType()) {
        case "favourite_type_rail":
          analytics.trackRailFavouriteOptions();
          break;
        case "favourite_type_bus":
          analytics.trackBusFavouriteOptions();
          break;
      }
    }

    new FavouriteOptions.FavouriteOptionsDialog(getChildFragmentManager(), this, favourite).show();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Each branch acts only on RESULT_OK; other request codes get nothing beyond the superclass
    // call.
    switch (requestCode) {
      case 160:
        if (resultCode == Activity.RESULT_OK) {
          // Holds the map on the searched place: location fixes are ignored and map taps move the
          // search location until a reset.
          searchInProgress = true;
          autoCentre = false;

          // data must be non-null and carry both extras, or these lines throw.
          dashboardPresenter.setSearchText(data.getStringExtra("search_text"));

          PlaceDetailsLocation location = data.getParcelableExtra("place_location");
          dashboardPresenter.setSearchCoordinates(location.getLatitude(), location.getLongitude(), true);
          setSearchLocation(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        break;

      case 120:
        if (resultCode == Activity.RESULT_OK) {
          // The editor's result is read from this singleton rather than the intent. A null builder
          // stores nothing, but saved places are still refreshed.
          final SavedPlace.Builder builder = SavedPlaceExtrasSingleton.INSTANCE.getOnActivityResultBuilder();
          if (builder != null) {
            final SavedPlace newSavedPlace = builder.build();
            // A stored edited place is never kept as preset, so the default home preset becomes a
            // normal entry once edited.
            if (newSavedPlace.isPreset()) {
              newSavedPlace.setPreset(false);
            }
            secureStorage.addSavedPlace(newSavedPlace);
          }
          dashboardPresenter.refreshSavedPlaces();
        }
        break;

      case 180:
        if (resultCode == Activity.RESULT_OK) {
          dashboardPresenter.refreshSavedPlaces();
        }
        break;

      case 170:
        if (resultCode == Activity.RESULT_OK) {
          dashboardPresenter.reloadFavourites();
        }
        break;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DashboardBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    // The presenter is torn down while binding still exists; binding is then cleared so the
    // destroyed view is not held.
    dashboardPresenter.onDestroy();
    binding = null;
    super.onDestroyView();
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Departures reload whenever the fragment is shown again after being hidden.
    if (!hidden) {
      loadElbeLio();
    }
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    dashboardPresenter.onLowMemory();
  }

  @Override public void onPause() {
    super.onPause();
    dashboardPresenter.onPause();
    // Mirrors onResume so no preference callbacks or location fixes arrive while paused.
    preferences.unregisterOnSharedPreferenceChangeListener(this);
    locationProvider.stopUpdates(this);

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding lets the helper report grant or denial to the listener registered in
    // injectDependencies.
    permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override public void onResume() {
    super.onResume();

    // Without permission no updates start here; the grant callback starts them later.
    if (hasLocationPermission()) {
      startLocationUpdates();
    }

    // Listen for changes to preferences
    preferences.registerOnSharedPreferenceChangeListener(this);

    dashboardPresenter.onResume();

    // Runs on every resume, after the presenter resumes, so any pending pair reaches the planner.
    applyPendingLocations();

    loadElbeLio();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // The presenter writes its state before the superclass saves the rest.
    dashboardPresenter.onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Keys not listed here are ignored.
    switch (key) {
      case "recent_searches":
        dashboardPresenter.refreshRecentSearches();
        break;

      case "favourite_locations":
        dashboardPresenter.reloadFavourites();
        break;

      case "favourite_bus_routes":
        dashboardPresenter.refreshFavouriteBusRoutes();
        break;

      case "walking_distance":
        // The new value is read through the manager, not the passed SharedPreferences.
        dashboardPresenter.setWalkingDistance(preferences.getWalkingDistance());
        break;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs before the presenter initialises its view, so the default place is already stored.
    ensureDefaultSavedPlace();

    dashboardPresenter.initView(binding.getRoot(), savedInstanceState);
    dashboardPresenter.setJourneyMapEnabled(featureConfig.isJourneyMapEnabled());

    if (hasLocationPermission()) {
      dashboardPresenter.setLocationEnabled(true);
      startLocationUpdates();
    } else {
      // Request the permission after a short delay
      final View fragmentView = view;
      // The permission request is posted to the view with a 500 ms delay instead of being made
      // during view creation.
      fragmentView.postDelayed(this::requestLocation, 500);
    }
  }

  @Override public void onFavouriteAdded(Favourite favourite) {
    preferences.addFavourite(favourite);
  }

  @Override public void onBusStopsLoaded(BusStopsResult response) {
    dashboardPresenter.setBusStops(response.getData());
  }

  @Override public void onFavouriteSelected(Favourite favourite) {
    // Bus favourites plan to their coordinates with the id as title, and rail favourites with
    // valid coordinates plan to the place. Otherwise a code opens the departure board, and with no
    // code only a log line is written. For example, a rail favourite with LOCATION_INVALID
    // latitude and a code opens its departure board.
    if (favourite.getType().equals("favourite_type_bus")) {
      analytics.trackBusFavouriteSelected();
      journeyPlanner.planToLocation(favourite.getId(), favourite.getLat(), favourite.getLng(),
          false);
    } else if (favourite.getLat() != Favourite.LOCATION_INVALID
        && favourite.getLng() != Favourite.LOCATION_INVALID) {
      analytics.trackRailFavouriteSelected();

      journeyPlanner.planToPlace(favourite.getId(), favourite.getNlc(), favourite.getLat(), favourite.getLng(), favourite.isTod());
    } else if (favourite.getCode() != null) {
      journeyPlanner.openDepartureBoard(favourite.getId(), favourite.getCode(), favourite.getNlc(), favourite.isTod());
    } else {
      timber.log.Timber.d("Failed to open train departure board: invalid data.");
    }
  }

  @Override public void onOfferSelected(Offer offer) {
    analytics.trackOfferSelected();
    // The offer URL goes to whichever app handles ACTION_VIEW.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getAttributes().getUrl())));
  }
}
