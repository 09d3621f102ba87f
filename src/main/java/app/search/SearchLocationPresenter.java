/*
 * Base presenter for the location search screen. It binds the layout, sets up the toolbar and
 * action bar, and turns search state into visibility of the progress bar, results card and message
 * view. Typed text arrives through SearchInputListener callbacks: queries below the service's
 * minimum length hide results, and longer ones show progress and call searchLocations. Submitted
 * or chosen locations go to selectLocation. The search button checks that location is enabled and
 * permitted, then shows loading and fetches after 300 ms on the handler. cleanup cancels pending
 * posts and detaches the input router. Subclasses supply the hint, title, adapter and inline mode.
 */
package app.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.business.FirstGroupLocation;
import com.firsthulltrains.R;

import java.util.Objects;

import app.binding.SearchLocationBinding;
import app.fragment.base.LocationService;
import app.fragment.base.SearchEventListener;

import input.SearchInputListener;
import input.SearchRouter;

import permission.LocationPermissionListener;
import permission.PermissionHelper;

import common.DialogFactory;

public abstract class SearchLocationPresenter
        implements SearchLocationView, SearchEventListener, SearchInputListener, View.OnClickListener,
        LocationPermissionListener {

    /**
     * Created with new Handler(), which binds to the looper of the constructing thread, so the
     * presenter must be built on a thread that has one.
     */
    private Handler handler;
    protected Context context;
    /**
     * Not set by the constructor. SearchPresenterFieldSetters injects it, and it must be present
     * before the search button triggers a permission check.
     */
    PermissionHelper locationHelper;
    private final RecyclerView.LayoutManager layoutManager;
    /**
     * Null until onViewCreated, and every state method that touches views reads it.
     */
    SearchLocationBinding binding;
    protected final Activity activity;
    protected final LocationService locationService;
    protected final SearchRouter inputHelper;
    /**
     * Read only in onViewCreated to choose the back button's content description, so setSearchType
     * must be called first to have any effect.
     */
    protected String searchType;
    protected Toolbar toolbar;
    /**
     * Stored by setInitialQuery for subclasses, for example to prefill their search widget.
     */
    protected String query;

    public SearchLocationPresenter(final Context context,
                                   final LocationService locationService,
                                   final RecyclerView.LayoutManager layoutManager,
                                   final SearchRouter inputHelper,
                                   final Activity activity) {
        handler = new Handler();
        this.context = context;
        this.activity = activity;
        this.locationService = locationService;
        this.layoutManager = layoutManager;
        this.inputHelper = inputHelper;
    }

    /**
     * Click handler for binding.searchButton, wired at the end of onViewCreated.
     */
    private void onSearchButtonClick(final View v) {
        requestLocation();
    }

    /**
     * True when either fine or coarse location is granted.
     */
    private boolean hasLocationPermission() {
        return locationHelper.hasAnyPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Target of the 300 ms post in requestLocation.
     */
    private void refreshLocation() {
        locationService.fetchLocation();
    }

    /**
     * Target of the delayed post in onLocationEnabled.
     */
    private void refreshLocationDelayed() {
        locationService.fetchLocation();
    }

    /**
     * The results card becomes visible only here. onQueryTextChanged shows the spinner, and one of
     * the state methods must later hide it.
     */
    @Override
    public void showContent() {
        binding.progressBar.setVisibility(View.GONE);
        binding.resultsCard.setVisibility(View.VISIBLE);
        binding.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onTextSubmitted(final String userBookmarkName) {
        if (userBookmarkName.length() >= locationService.getMinQueryLength()) {
            final FirstGroupLocation firstGroupLocation = new FirstGroupLocation(userBookmarkName);
            locationService.selectLocation(firstGroupLocation);
        }
    }

    @Override
    public void hideResults() {
        binding.progressBar.setVisibility(View.GONE);
        binding.resultsCard.setVisibility(View.GONE);
        binding.messageView.setVisibility(View.GONE);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        activity.onBackPressed();
    }

    protected abstract String getHint();

    /**
     * Decides whether the action bar shows a title and whether the in-layout search field is shown
     * or hidden in onViewCreated.
     */
    protected abstract boolean isInline();


    @Override
    public void onLocationSelected(FirstGroupLocation location) {
        locationService.selectLocation(location);
    }

    @Override
    public void onQueryTextChanged(String queryText) {
        // With a minimum of 3, "ab" hides everything and "abc" shows the spinner and starts a
        // search. The spinner stays until showContent, showNoResults, showError or hideResults
        // hides it.
        if (queryText.length() < locationService.getMinQueryLength()) {
            hideResults();
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            locationService.searchLocations(queryText);
        }
    }

    @Override
    public void showLocationDisabledToast() {
        final Toast toast = Toast.makeText(context, context.getString(R.string.location_disabled), Toast.LENGTH_LONG);
        // getView() can return null for text toasts, and then the text is left uncentred.
        TextView message = toast.getView() != null ? toast.getView().findViewById(android.R.id.message) : null;
        if (message != null) {
            message.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public void showPermissionDeniedToast() {
        final Toast toast = Toast.makeText(context, context.getString(R.string.permission_location_disabled), Toast.LENGTH_LONG);
        TextView message = toast.getView() != null ? toast.getView().findViewById(android.R.id.message) : null;
        if (message != null) {
            message.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public void onLocationEnabled() {
        // Loading is shown at once, and the fetch itself waits for the posted callback.
        locationService.showLoading();
        // Posted on the handler field, so cleanup() cancels this 300 ms
        // delayed fetch.
        handler.postDelayed(this::refreshLocationDelayed, 300);
    }

    @Override
    public void hideKeyboard() {
        // Targets the in-layout search field's EditText from the binding.
        DialogFactory.hideKeyboard(binding.searchField.editText);
    }

    @Override
    public void showLoadingState() {
        locationService.showLoading();
    }

    @Override
    public void setInitialQuery(String query) {
        this.query = query;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes first, because every later step reads views from it.
        binding = SearchLocationBinding.bind(view);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        // Replaces the LinearLayoutManager set above, so the injected layoutManager is the one the
        // list keeps. The vertical divider stays.
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(createAdapter());

        // The GPS search button is shown only when the location service reports it is enabled.
        binding.searchButton.setVisibility(locationService.isLocationServiceEnabled() ? View.VISIBLE : View.GONE);
        toolbar = view.findViewById(R.id.searchLocationToolbar);
        // The activity must be an AppCompatActivity, or this cast throws. The action bar calls
        // below assume setSupportActionBar made one available.
        AppCompatActivity supportActivity = (AppCompatActivity) activity;
        supportActivity.setSupportActionBar(toolbar);
        supportActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.getNavigationIcon().setTint(Color.WHITE);
        supportActivity.getSupportActionBar().setDisplayShowTitleEnabled(isInline());
        // Objects.equals tolerates a null searchType. Only "via_location" and "avoid_location" get
        // the via/avoid cancel description, and any other value, null included, gets the
        // station-search one.
        if (Objects.equals(searchType, "via_location") ||
                Objects.equals(searchType, "avoid_location")) {
            supportActivity.getSupportActionBar()
                    .setHomeActionContentDescription(supportActivity.getString(R.string.content_description_cancel_via_avoid_search));
        } else {
            supportActivity.getSupportActionBar()
                    .setHomeActionContentDescription(supportActivity.getString(R.string.content_description_cancel_station_search));
        }

        // Both the indeterminate and progress drawables are tinted with the primary colour.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
        binding.progressBar.getProgressDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN);
        binding.searchField.editText.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_search), null, null, null);

        // In inline mode the toolbar shows a close icon whose click reaches onClick and so
        // locationService.handleClick. The search field gets the hint and a primary background.
        // Otherwise the field is hidden.
        if (isInline()) {
            locationService.applyTitle(getTitle());
            toolbar.setNavigationIcon(R.drawable.ic_close);
            toolbar.setNavigationOnClickListener(this);
            toolbar.setElevation(0);
            binding.searchField.editText.setHint(getHint());

            binding.searchField.getRoot().setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorPrimary));
            binding.searchField.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.searchField.getRoot().setVisibility(View.GONE);
        }

        binding.searchButton.setOnClickListener(this::onSearchButtonClick);
    }

    /**
     * Called once from onViewCreated to fill the results list.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract String getTitle();

    /**
     * Same check requestLocation uses to decide whether to do anything.
     */
    public boolean isLocationEnabled() {
        return locationService.isLocationServiceEnabled();
    }

    @Override
    public void showNoResults() {
        // Replaces the results card with a "no results" message.
        binding.progressBar.setVisibility(View.GONE);
        binding.resultsCard.setVisibility(View.GONE);
        binding.messageView.setText(activity.getString(R.string.search_no_results));
        binding.messageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void cleanup() {
        // A null token removes every pending callback and message on this handler, so both delayed
        // fetches are cancelled before the input router is detached.
        handler.removeCallbacksAndMessages(null);
        inputHelper.detach();
    }

    @Override
    public void setSearchType(String type) {
        this.searchType = type;
    }

    public void requestLocation() {
        // When location is disabled this does nothing. Without permission it only asks for it.
        // With permission it shows loading and fetches after 300 ms.
        if (isLocationEnabled()) {
            if (!hasLocationPermission()) {
                locationService.requestPermission();
            } else {
                locationService.showLoading();
                handler.postDelayed(this::refreshLocation, 300);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        locationService.handleClick();
    }

    @Override
    public void showError() {
        // Same layout as showNoResults but with the generic server error text.
        binding.progressBar.setVisibility(View.GONE);
        binding.resultsCard.setVisibility(View.GONE);
        binding.messageView.setText(activity.getString(R.string.server_error_generic));
        binding.messageView.setVisibility(View.VISIBLE);
    }
}
