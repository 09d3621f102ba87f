package com.selridex.main.tabs.plan.searchplaces.controller;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetailsLocation;

import java.util.ArrayList;
import java.util.List;

import app.api.transport.TicketBackendApi;
import app.search.SearchPresenterFieldSetters;
import app.search.ListSearchViewPresenter;
import app.search.LocationSearchActivity;
import app.search.SearchLocationView;
import input.SearchRouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.LocationItem;
import permission.PermissionHelper;
import location.LocationProvider;

/**
 * The place search that the plan dashboard opens for a result (ActivityLauncher.startForResult,
 * "search_type_place"). Typing at least MIN_QUERY_LENGTH letters searches the backend's places
 * (nearest the last known location first); "use current location" asks for the permission and
 * takes the platform's last fix. Picking ends the screen with RESULT_OK, the place's name under
 * "search_text" and its position as a PlaceDetailsLocation under "place_location".
 */
public class SearchPlacesActivity extends LocationSearchActivity {

    public static final String EXTRA_PLACE_LOCATION = "place_location";

    private TicketBackendApi api;
    private ListSearchViewPresenter presenter;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locations);
        api = App.getInstance().getAppComponent().ticketBackendApi();
        permissionHelper = new PermissionHelper(this);
        presenter = new ListSearchViewPresenter(this, this, new LinearLayoutManager(this), new SearchRouter(), this,
                getString(R.string.search_places_hint), getString(R.string.search_places_title));
        SearchPresenterFieldSetters.setLocationHelper(presenter, permissionHelper);
        permissionHelper.setListener(presenter);
        presenter.setSearchType(getIntent().getStringExtra(EXTRA_SEARCH_TYPE));
        presenter.onViewCreated(findViewById(R.id.searchLocationRoot), savedInstanceState);
        presenter.setInitialQuery(getIntent().getStringExtra(EXTRA_SEARCH_TEXT));
    }

    @Override
    protected SearchLocationView searchView() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }

    //region LocationService
    @Override
    public void searchLocations(String query) {
        search(query, false);
    }

    /**
     * Searches the places; with pickFirst (typed text submitted) the nearest match is taken at
     * once, else the matches are listed. Only matches with a position are offered.
     */
    private void search(String query, boolean pickFirst) {
        if (request != null) {
            request.dispose();
        }
        Location here = new LocationProvider(this).lastKnownLocation();
        request = api.searchNearbyLocations(query, here == null ? null : here.getLatitude(),
                        here == null ? null : here.getLongitude(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<LocationItem> items = new ArrayList<>();
                    for (LocationSearchResult.Location l : result.getData()) {
                        if (l.getLatitude() == null || l.getLongitude() == null) continue;
                        items.add(new LocationItem(l.getName(), l.getCrs() != null ? l.getCrs() : "",
                                FirstGroupLocation.fromLatLng(l.getName(), l.getLatitude(), l.getLongitude())));
                    }
                    if (items.isEmpty()) {
                        presenter.showNoResults();
                    } else if (pickFirst) {
                        selectLocation(items.get(0).getLocation());
                    } else {
                        presenter.showResults(items);
                    }
                }, error -> presenter.showError());
    }

    @Override
    public void selectLocation(FirstGroupLocation location) {
        // Typed text has no position yet: it is searched and its nearest match taken.
        if (location.getLatitude() == null || location.getLongitude() == null) {
            search(location.getTitle(), true);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_SEARCH_TEXT, location.getTitle())
                .putExtra(EXTRA_PLACE_LOCATION,
                        new PlaceDetailsLocation(location.getLatitude(), location.getLongitude())));
        finish();
    }

    @Override
    public void handleClick() {
        finish();
    }
    //endregion
}
