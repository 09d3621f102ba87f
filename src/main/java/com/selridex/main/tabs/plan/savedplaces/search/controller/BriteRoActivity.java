package com.selridex.main.tabs.plan.savedplaces.search.controller;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.SavedPlace;

import app.fragment.base.ActivityLauncher;
import app.fragment.base.LocationService;
import app.search.SearchLocationView;
import britero.BriteRoModule;
import permission.PermissionHelper;
import savedplaces.SearchSavedPlacesPresenter;
import searchcontroller.SearchController;
import searchrouting.SearchRouter;
import location.LocationProvider;

/**
 * The saved-place editor: the user searches for the address of a saved place (Home, Work, ...) or
 * of a new one, or takes the current location, or keeps the typed text with done. Picking ends the
 * screen with RESULT_OK and the place in SavedPlaceExtrasSingleton's builder; back ends it without.
 */
public class BriteRoActivity extends ActivityLauncher implements LocationService {

    static final int MIN_QUERY_LENGTH = 3;

    // Set by BriteRoComponent.
    public SearchController searchController;
    public SearchSavedPlacesPresenter searchPresenter;
    public SearchLocationView searchView;
    public SearchRouter searchRouter;
    public PermissionHelper permissionHelper;

    /** Opens the editor on an existing place; the result comes to the fragment's onActivityResult. */
    public static void launchForEdit(Fragment fragment, int requestCode, SavedPlace savedPlace) {
        fragment.startActivityForResult(
                SearchController.editIntent(fragment, BriteRoActivity.class, savedPlace), requestCode);
    }

    /** Opens the editor for a new place. */
    public static void launchForNew(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), BriteRoActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locations);
        App.getInstance().getAppComponent().briteRoComponent(new BriteRoModule(this)).inject(this);
        searchController.start();
        applyTitle(searchController.isEditing() && searchController.getLabel() != null
                ? searchController.getLabel() : getString(R.string.saved_place_new_title));
        searchView.onViewCreated(findViewById(R.id.searchLocationRoot), savedInstanceState);
        searchView.setInitialQuery(searchController.getInitialQuery());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        searchView.createOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        searchView.onMenuItemSelected(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        searchRouter.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        searchView.removeFocusListener();
        searchView.cleanup();
        searchPresenter.dispose();
        super.onDestroy();
    }

    //region LocationService
    @Override
    public int getMinQueryLength() {
        return MIN_QUERY_LENGTH;
    }

    @Override
    public InputFilter getInputFilter() {
        return null;
    }

    @Override
    public void searchLocations(String query) {
        searchPresenter.search(query);
    }

    @Override
    public void selectLocation(FirstGroupLocation location) {
        searchRouter.finishWithPlace(searchController.onLocationSelected(location));
    }

    @Override
    public boolean isLocationServiceEnabled() {
        return new LocationProvider(this).isLocationEnabled();
    }

    @Override
    public void requestPermission() {
        permissionHelper.requestLocationPermission();
    }

    /** Takes the freshest last-known fix of the enabled providers as the place's address. */
    @Override
    public void fetchLocation() {
        Location best = new LocationProvider(this).lastKnownLocation();
        if (best == null) {
            searchView.hideResults();
            searchView.showLocationDisabledToast();
            return;
        }
        selectLocation(FirstGroupLocation.fromLatLng(getString(R.string.current_location),
                best.getLatitude(), best.getLongitude()));
    }

    @Override
    public void showLoading() {
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void applyTitle(String title) {
        setTitle(title);
    }

    @Override
    public void handleClick() {
        searchRouter.cancel();
    }
    //endregion
}
