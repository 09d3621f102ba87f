/*
 * Shows a Google map whose content MapPresenter builds from a BusDalreNiaData, an OperatorGroup
 * and a destination string, and keeps the user's own location layer in step with permission and
 * lifecycle. newInstance packs those inputs into the argument bundle, onCreate injects
 * dependencies and unpacks them, onViewCreated starts the asynchronous map load, and onMapReady
 * hands the map and data to the presenter. onResume and onPause switch location tracking on and
 * off through LocationProvider, while PermissionHelper calls onLocationEnabled or
 * onLocationDisabled after a permission request. Picked locations are passed on to an optional
 * listener.
 */
package app.dalrenia.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.flavour.pager.TitleProvider;

import com.selridex.app.App;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.firsthulltrains.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import operator.OperatorGroup;

import location.LocationListener;
import location.LocationProvider;

import maptracking.MapScreenTracker;

import mapdi.MapFragmentModule;

import permission.LocationPermissionListener;
import permission.PermissionHelper;

import mapui.MapPresenter;

public class DalreNiaMapFragment extends SupportMapFragment
    implements OnLocationPickedListener, TitleProvider, LocationListener, LocationPermissionListener, OnMapReadyCallback {

    @Inject MapScreenTracker screenTracker;
    @Inject LocationProvider locationManager;
    @Inject PermissionHelper permissionHelper;

    @Inject MapPresenter mapPresenter;

    private BusDalreNiaData dalreNiaData;

    private OperatorGroup operatorGroup;

    private String destination;

    /**
     * Optional; while it is null, onLocationPicked drops the pick.
     */
    private OnLocationPickedListener listener;

    /**
     * Only the operatorGroup string field is stored, and onCreate rebuilds the OperatorGroup with
     * OperatorGroup.fromString, so every value can be restored from the bundle when the fragment
     * is re-created. A null operatorGroup throws NullPointerException when its field is read.
     */
    public static DalreNiaMapFragment newInstance(BusDalreNiaData dalreNiaData, OperatorGroup operatorGroup, String destination) {
        DalreNiaMapFragment dalreNiaMapFragment = new DalreNiaMapFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bus_calling_point_data", dalreNiaData);
        bundle.putString("bus_calling_point_operator_group", operatorGroup.operatorGroup);
        bundle.putString("location_destination", destination);
        dalreNiaMapFragment.setArguments(bundle);
        return dalreNiaMapFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so every @Inject field is set, and this fragment
        // is registered with permissionHelper, before the superclass and later callbacks run.
        injectDependencies();
        super.onCreate(savedInstanceState);
        // These keys must match the ones written in newInstance. getArguments() is null for a
        // fragment created without arguments, and these reads would then throw.
        dalreNiaData = getArguments().getParcelable("bus_calling_point_data");
        operatorGroup = OperatorGroup.fromString(getArguments().getString("bus_calling_point_operator_group"));
        destination = getArguments().getString("location_destination");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapPresenter.onViewCreated(view, savedInstanceState);

        // The map arrives later in onMapReady, so loadMap cannot run here.
        getMapAsync(this);
        screenTracker.trackScreen();

        // Without permission, the request is posted on the view's queue 500 ms later instead of
        // being made during view creation. Its result comes back through
        // onRequestPermissionsResult.
        if (!hasLocationPermission()) {
            // Ask for the location permission after a short delay.
            view.postDelayed(this::requestLocationPermission, 500);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mapPresenter.attachMap(map);
        // dalreNiaData and its attributes must not be null, because the origin code is read
        // from them here.
        mapPresenter.loadMap(dalreNiaData, operatorGroup, dalreNiaData.getAttributes().getOriginAtcoCode(), destination);
    }

    public void injectDependencies() {
        App.getInstance().getAppComponent()
            .addMapFragmentModule(new MapFragmentModule(this))
            .inject(this);
        permissionHelper.register(this);
    }

    @Override public void onResume() {
        super.onResume();
        // Tracking starts only if permission is already held; otherwise updateLocationTracking
        // takes its disabling branch.
        updateLocationTracking(true);
    }

    @Override public void onPause() {
        super.onPause();
        // Passing false always takes the else branch, so the location layer is turned off and no
        // updates reach this fragment while it is paused.
        updateLocationTracking(false);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permissionHelper that this fragment registered with in
        // injectDependencies.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Same effect as the enabling branch of updateLocationTracking, but in the opposite order:
     * layer first, then listener.
     */
    @Override public void onLocationEnabled() {
        mapPresenter.setMyLocationEnabled(true);
        registerLocationListener();
    }

    @Override public void onLocationDisabled() {
        mapPresenter.setMyLocationEnabled(false);
    }

    @Override public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationPicked(String title, LatLng latLng) {
        if (listener != null) {
            listener.onLocationPicked(title, latLng);
        }
    }

    @Override
    public CharSequence getTitle() {
        return App.getInstance().getString(R.string.title_calling_points_map);
    }

    /**
     * Enables only when asked and permission is held. Any other case turns the layer off and
     * removes this listener, including enabled=true without permission. Example: onResume with
     * permission denied calls removeListener even if the listener was never added.
     */
    public void updateLocationTracking(boolean enabled) {
        if (enabled && hasLocationPermission()) {
            registerLocationListener();
            mapPresenter.setMyLocationEnabled(true);
        } else {
            mapPresenter.setMyLocationEnabled(false);
            locationManager.removeListener(this);
        }
    }

    private boolean hasLocationPermission() {
        return permissionHelper.hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    private void requestLocationPermission() {
        permissionHelper.requestPermissions();
    }

    /**
     * Adds the listener only when LocationProvider reports location as enabled. Otherwise callers
     * may still switch the map layer on, but no updates are requested.
     */
    private void registerLocationListener() {
        if (locationManager.isLocationEnabled()) {
            locationManager.addListener(this);
        }
    }

    public void setListener(OnLocationPickedListener listener) {
        this.listener = listener;
    }
}
