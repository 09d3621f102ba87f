/*
 * Static setters that assign each of DalreNiaMapFragment's four @Inject fields from outside the
 * class. They write the package-visible fields directly, so this class must stay in the fragment's
 * package and those fields must not become private.
 */
package app.dalrenia.map;

import maptracking.MapScreenTracker;

import location.LocationProvider;

import permission.PermissionHelper;

import mapui.MapPresenter;

public final class DalreNiaMapFragmentInjector {
    public static void injectScreenTracker(DalreNiaMapFragment instance, MapScreenTracker screenTracker) {
        instance.screenTracker = screenTracker;
    }

    public static void injectLocationManager(DalreNiaMapFragment instance,
            LocationProvider locationManager) {
        instance.locationManager = locationManager;
    }

    public static void injectPermissionHelper(DalreNiaMapFragment instance,
            PermissionHelper permissionHelper) {
        instance.permissionHelper = permissionHelper;
    }

    public static void injectMapPresenter(DalreNiaMapFragment instance,
            MapPresenter mapPresenter) {
        instance.mapPresenter = mapPresenter;
    }
}
