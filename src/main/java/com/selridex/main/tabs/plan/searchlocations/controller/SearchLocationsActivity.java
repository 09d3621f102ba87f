package com.selridex.main.tabs.plan.searchlocations.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.search.LocationSearchResult;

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
 * The location search that the plan screens open for a result (ActivityLauncher.startForResult,
 * "search_type" start_location / end_location, "search_text"). Typing at least
 * MIN_QUERY_LENGTH letters searches the backend's stations; "use current location" asks for the
 * location permission and takes the platform LocationManager's last fix. Picking ends the screen
 * with RESULT_OK, the same "search_type" and the FirstGroupLocation under "search_location".
 */
public class SearchLocationsActivity extends AppCompatActivity implements LocationService {

    public static final String EXTRA_SEARCH_LOCATION = "search_location";
    static final int MIN_QUERY_LENGTH = 3;

    private TicketBackendApi api;
    private PermissionHelper permissionHelper;
    private Presenter presenter;
    private String searchType;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locations);
        api = App.getInstance().getAppComponent().ticketBackendApi();
        searchType = getIntent().getStringExtra(ActivityLauncher.EXTRA_SEARCH_TYPE);
        permissionHelper = new PermissionHelper(this);
        presenter = new Presenter(this, this, new LinearLayoutManager(this), new SearchRouter(), this);
        SearchPresenterFieldSetters.setLocationHelper(presenter, permissionHelper);
        permissionHelper.setListener(presenter);
        presenter.setSearchType(searchType);
        presenter.onViewCreated(findViewById(R.id.searchLocationRoot), savedInstanceState);
        presenter.setInitialQuery(getIntent().getStringExtra(ActivityLauncher.EXTRA_SEARCH_TEXT));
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
        if (request != null) {
            request.dispose();
        }
        request = api.searchLocations(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<LocationItem> items = new ArrayList<>();
                    for (LocationSearchResult.Location l : result.getData()) {
                        items.add(new LocationItem(l.getName(), l.getCrs(), l.toFirstGroupLocation()));
                    }
                    if (items.isEmpty()) {
                        presenter.showNoResults();
                    } else {
                        presenter.showResults(items);
                    }
                }, error -> presenter.showError());
    }

    @Override
    public void selectLocation(FirstGroupLocation location) {
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(ActivityLauncher.EXTRA_SEARCH_TYPE, searchType)
                .putExtra(EXTRA_SEARCH_LOCATION, location));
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

    /** Takes the freshest last-known fix of the enabled providers as the current location. */
    @Override
    public void fetchLocation() {
        Location best = new LocationProvider(this).lastKnownLocation();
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

    /** Toolbar SearchView over a two-line list of the matches. */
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
            return context.getString(R.string.search_location_hint);
        }

        @Override
        protected String getTitle() {
            return context.getString("end_location".equals(searchType)
                    ? R.string.search_end_title : R.string.search_start_title);
        }

        @Override
        protected boolean isInline() {
            return false;
        }
    }
}
