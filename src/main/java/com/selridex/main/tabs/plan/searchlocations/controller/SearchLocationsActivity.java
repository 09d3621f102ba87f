/*
 * Runs a station search for the plan screens and hands the picked location back to its caller.
 * onCreate builds a ListSearchViewPresenter around this activity, which then calls back into
 * searchLocations with each query and into selectLocation or handleClick when the user picks or
 * leaves. Each query replaces the one in flight through the shared request field, and replies
 * become LocationItem rows for the presenter.
 */
package com.selridex.main.tabs.plan.searchlocations.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.LocationSearchResult;

import java.util.ArrayList;
import java.util.List;

import app.api.transport.TicketBackendApi;
import app.fragment.base.ActivityLauncher;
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

/**
 * The location search that the plan screens open for a result (ActivityLauncher.startForResult,
 * "search_type" start_location / end_location, "search_text"). Typing at least
 * MIN_QUERY_LENGTH letters searches the backend's stations; "use current location" asks for the
 * location permission and takes the platform LocationManager's last fix. Picking ends the screen
 * with RESULT_OK, the same "search_type" and the FirstGroupLocation under "search_location".
 */
public class SearchLocationsActivity extends LocationSearchActivity {

    public static final String EXTRA_SEARCH_LOCATION = "search_location";

    private TicketBackendApi api;
    private ListSearchViewPresenter presenter;
    private String searchType;
    /**
     * The search in flight, or null before the first query; disposed when a new query starts and
     * in onDestroy so a stale reply is dropped.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locations);
        api = App.getInstance().getAppComponent().ticketBackendApi();
        searchType = getIntent().getStringExtra(ActivityLauncher.EXTRA_SEARCH_TYPE);
        permissionHelper = new PermissionHelper(this);
        // The literal-first equals puts any searchType other than "end_location", null included,
        // on the start title; for example "start_location" shows the start title.
        presenter = new ListSearchViewPresenter(this, this, new LinearLayoutManager(this), new SearchRouter(), this,
                getString(R.string.search_location_hint), getString("end_location".equals(searchType)
                        ? R.string.search_end_title : R.string.search_start_title));
        // Wires both ways: the presenter asks for the location permission through the helper, and
        // the helper reports the user's answer back to the presenter as its listener.
        SearchPresenterFieldSetters.setLocationHelper(presenter, permissionHelper);
        permissionHelper.setListener(presenter);
        presenter.setSearchType(searchType);
        presenter.onViewCreated(findViewById(R.id.searchLocationRoot), savedInstanceState);
        presenter.setInitialQuery(getIntent().getStringExtra(ActivityLauncher.EXTRA_SEARCH_TEXT));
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
        if (request != null) {
            request.dispose();
        }
        // Runs the request on the io scheduler and delivers the reply on the main thread, where
        // the presenter updates its views.
        request = api.searchLocations(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<LocationItem> items = new ArrayList<>();
                    for (LocationSearchResult.Location l : result.getData()) {
                        items.add(new LocationItem(l.getName(), l.getCrs(), l.toFirstGroupLocation()));
                    }
                    // Zero locations shows the no-results state rather than an empty list; a
                    // failed request shows the error state.
                    if (items.isEmpty()) {
                        presenter.showNoResults();
                    } else {
                        presenter.showResults(items);
                    }
                }, error -> presenter.showError());
    }

    @Override
    public void selectLocation(FirstGroupLocation location) {
        // Echoes the search type it was started with so the caller can tell whether the start or
        // the end was picked.
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(ActivityLauncher.EXTRA_SEARCH_TYPE, searchType)
                .putExtra(EXTRA_SEARCH_LOCATION, location));
        finish();
    }

    @Override
    public void handleClick() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED and no location.
        finish();
    }
    //endregion
}
