package com.selridex.main.tabs.plan.searchplaces.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.LocationSearchResult;
import com.selridex.app.model.search.PlaceDetailsLocation;

import java.util.ArrayList;
import java.util.List;

import app.api.transport.TicketBackendApi;
import app.fragment.base.ActivityLauncher;
import app.fragment.base.LocationService;
import app.search.SearchPresenterFieldSetters;
import app.search.LocationItemsAdapter;
import app.search.SearchViewPresenter;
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
public class SearchPlacesActivity extends ActivityLauncher implements LocationService {

    public static final String EXTRA_PLACE_LOCATION = "place_location";
    static final int MIN_QUERY_LENGTH = 3;

    private TicketBackendApi api;
    private PermissionHelper permissionHelper;
    private Presenter presenter;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locations);
        api = App.getInstance().getAppComponent().ticketBackendApi();
        permissionHelper = new PermissionHelper(this);
        presenter = new Presenter(this, this, new LinearLayoutManager(this), new SearchRouter(), this);
        SearchPresenterFieldSetters.setLocationHelper(presenter, permissionHelper);
        permissionHelper.setListener(presenter);
        presenter.setSearchType(getIntent().getStringExtra(EXTRA_SEARCH_TYPE));
        presenter.onViewCreated(findViewById(R.id.searchLocationRoot), savedInstanceState);
        presenter.setInitialQuery(getIntent().getStringExtra(EXTRA_SEARCH_TEXT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        presenter.createOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        presenter.onMenuItemSelected(item);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        presenter.removeFocusListener();
        presenter.cleanup();
        if (request != null) {
            request.dispose();
        }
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
        Location here = lastFix();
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
    public boolean isLocationServiceEnabled() {
        return new LocationProvider(this).isLocationEnabled();
    }

    @Override
    public void requestPermission() {
        permissionHelper.requestLocationPermission();
    }

    private Location lastFix() {
        return new LocationProvider(this).lastKnownLocation();
    }

    @Override
    public void fetchLocation() {
        Location best = lastFix();
        if (best == null) {
            presenter.hideResults();
            presenter.showLocationDisabledToast();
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
        finish();
    }
    //endregion

    /** Toolbar SearchView over a two-line list of the matching places. */
    static class Presenter extends SearchViewPresenter {

        private final LocationItemsAdapter adapter = new LocationItemsAdapter(this::onLocationSelected);

        Presenter(Context context, LocationService service, RecyclerView.LayoutManager layoutManager,
                  SearchRouter router, Activity activity) {
            super(context, service, layoutManager, router, activity);
        }

        @Override
        public void showResults(List<LocationItem> locationItems) {
            adapter.setItems(locationItems);
            showContent();
        }

        @Override
        protected RecyclerView.Adapter createAdapter() {
            return adapter;
        }

        @Override
        protected String getHint() {
            return context.getString(R.string.search_places_hint);
        }

        @Override
        protected String getTitle() {
            return context.getString(R.string.search_places_title);
        }

        @Override
        protected boolean isInline() {
            return false;
        }
    }
}
