package app.search;

import android.location.Location;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.firsthulltrains.R;
import com.selridex.app.model.business.FirstGroupLocation;

import app.fragment.base.ActivityLauncher;
import app.fragment.base.LocationService;
import location.LocationProvider;
import permission.PermissionHelper;

/**
 * A location search screen (the plan's location and place searches, the saved-place editor):
 * its search view's menu and clean-up, the location permission, and "use current location" over
 * the freshest last-known fix. Subclasses search, pick and close.
 */
public abstract class LocationSearchActivity extends ActivityLauncher implements LocationService {

    /** Fewest letters a query needs before it is searched. */
    public static final int MIN_QUERY_LENGTH = 3;

    /** Asks for the location permission; set in onCreate, or by the screen's component. */
    public PermissionHelper permissionHelper;

    /** The search view that the menu, the current-location states and onDestroy drive. */
    protected abstract SearchLocationView searchView();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        searchView().createOptionsMenu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        searchView().onMenuItemSelected(item);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        searchView().removeFocusListener();
        searchView().cleanup();
        super.onDestroy();
    }

    @Override
    public int getMinQueryLength() {
        return MIN_QUERY_LENGTH;
    }

    @Override
    public InputFilter getInputFilter() {
        return null;
    }

    @Override
    public boolean isLocationServiceEnabled() {
        return new LocationProvider(this).isLocationEnabled();
    }

    @Override
    public void requestPermission() {
        permissionHelper.requestLocationPermission();
    }

    /** Picks the freshest last-known fix of the enabled providers as the current location. */
    @Override
    public void fetchLocation() {
        Location best = new LocationProvider(this).lastKnownLocation();
        if (best == null) {
            searchView().hideResults();
            searchView().showLocationDisabledToast();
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
}
