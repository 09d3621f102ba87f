package app.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;

import tracking.ScreenTracker;

/**
 * The base of the plan screens that have a journey start and end (the plan dashboard and the
 * route results). It injects on attach, shows the two ends in {@link LocationsView}, opens the
 * location search for an end (request 10) and takes its result back through
 * {@link #onLocationSet(String, FirstGroupLocation)}.
 */
public abstract class BaseFragment3 extends Fragment implements app.base.FragmentHost {

    public static final String START_LOCATION = "start_location";
    public static final String END_LOCATION = "end_location";
    private static final int REQUEST_LOCATION_SEARCH = 10;

    /** The screen's ends. */
    protected FirstGroupLocation start;
    protected FirstGroupLocation end;
    /** The ends chosen on this screen that have not yet been handed to the journey planner. */
    protected FirstGroupLocation pendingStartLocation;
    protected FirstGroupLocation pendingEndLocation;

    protected final LocationsView locationsView = new LocationsView(this);

    /** Sets the screen's injected fields; runs before super.onAttach. */
    protected abstract void injectDependencies();

    /** The screen's analytics, or null. */
    protected ScreenTracker getScreenTracker() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        locationsView.bind(view, savedInstanceState);
    }

    /** The start field was tapped; currentText is what it shows. */
    public void onStartLocationSearch(String currentText) {
        showStartLocationSearch(currentText);
    }

    /** The end field was tapped; currentText is what it shows. */
    public void onEndLocationSearch(String currentText) {
        showEndLocationSearch(currentText);
    }

    public void showStartLocationSearch(String title) {
        ActivityLauncher.startForResult(SearchLocationsActivity.class, this, REQUEST_LOCATION_SEARCH, START_LOCATION, title);
    }

    public void showEndLocationSearch(String title) {
        ActivityLauncher.startForResult(SearchLocationsActivity.class, this, REQUEST_LOCATION_SEARCH, END_LOCATION, title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            FirstGroupLocation location = data.getParcelableExtra(SearchLocationsActivity.EXTRA_SEARCH_LOCATION);
            if (location != null) {
                onLocationSet(data.getStringExtra(ActivityLauncher.EXTRA_SEARCH_TYPE), location);
            }
        }
    }

    /** Sets the end that tag names ("start_location" or "end_location") and shows its title. */
    public void onLocationSet(String tag, FirstGroupLocation location) {
        if (START_LOCATION.equals(tag)) {
            start = location;
            pendingStartLocation = location;
            locationsView.setStartTitle(location.getTitle());
        } else if (END_LOCATION.equals(tag)) {
            end = location;
            pendingEndLocation = location;
            locationsView.setEndTitle(location.getTitle());
        }
    }

    /** A suggested place was chosen for the end that tag names. */
    protected void onSuggestedPlaceSelectedHelper(String tag, FirstGroupLocation location) {
        onLocationSet(tag, location);
    }

    /** The journey planner has taken the pending ends; the end is chosen afresh next time. */
    protected void onPendingLocationsApplied() {
        pendingEndLocation = null;
        end = null;
        locationsView.setEndTitle(null);
    }

    /** Swaps the two ends (the locations view's swap button). */
    void swapLocations() {
        FirstGroupLocation oldStart = start;
        start = end;
        end = oldStart;
        oldStart = pendingStartLocation;
        pendingStartLocation = pendingEndLocation;
        pendingEndLocation = oldStart;
        onLocationsUpdated();
    }

    /** The ends have changed in the locations view; shows them. */
    public void onLocationsUpdated() {
        locationsView.setStartTitle(start != null ? start.getTitle() : null);
        locationsView.setEndTitle(end != null ? end.getTitle() : null);
    }
}
