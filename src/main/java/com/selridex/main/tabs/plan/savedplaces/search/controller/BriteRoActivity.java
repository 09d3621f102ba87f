package com.selridex.main.tabs.plan.savedplaces.search.controller;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.SavedPlace;

import app.search.LocationSearchActivity;
import app.search.SearchLocationView;
import britero.BriteRoModule;
import savedplaces.SearchSavedPlacesPresenter;
import searchcontroller.SearchController;
import searchrouting.SearchRouter;

/**
 * The saved-place editor: the user searches for the address of a saved place (Home, Work, ...) or
 * of a new one, or takes the current location, or keeps the typed text with done. Picking ends the
 * screen with RESULT_OK and the place in SavedPlaceExtrasSingleton's builder; back ends it without.
 */
public class BriteRoActivity extends LocationSearchActivity {

    // Set by BriteRoComponent.
    public SearchController searchController;
    public SearchSavedPlacesPresenter searchPresenter;
    public SearchLocationView searchView;
    public SearchRouter searchRouter;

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
    protected SearchLocationView searchView() {
        return searchView;
    }

    @Override
    public void onBackPressed() {
        searchRouter.cancel();
    }

    @Override
    protected void onDestroy() {
        searchPresenter.dispose();
        super.onDestroy();
    }

    //region LocationService
    @Override
    public void searchLocations(String query) {
        searchPresenter.search(query);
    }

    @Override
    public void selectLocation(FirstGroupLocation location) {
        searchRouter.finishWithPlace(searchController.onLocationSelected(location));
    }

    @Override
    public void handleClick() {
        searchRouter.cancel();
    }
    //endregion
}
