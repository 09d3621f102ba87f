package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The device location from the platform LocationManager. A listener gets the freshest last-known
 * fix at once, then each new fix from the enabled providers until it is removed. The caller holds
 * the location permission before adding a listener.
 */
public class LocationProvider {

    private static final long MIN_TIME_MS = 10_000;
    private static final float MIN_DISTANCE_M = 25f;

    private final LocationManager manager;
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    public LocationProvider(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** True when location services are switched on. */
    public boolean isLocationEnabled() {
        return manager != null && manager.isLocationEnabled();
    }

    public boolean isEnabled() {
        return isLocationEnabled();
    }

    @SuppressLint("MissingPermission")
    public void addListener(LocationListener listener) {
        if (manager == null || listeners.containsKey(listener)) {
            return;
        }
        android.location.LocationListener platformListener = new android.location.LocationListener() {
            @Override public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override public void onProviderEnabled(String provider) {
            }

            @Override public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(listener, platformListener);
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, platformListener, Looper.getMainLooper());
            }
            Location last = lastKnownLocation();
            if (last != null) {
                listener.onLocationChanged(last);
            }
        } catch (SecurityException e) {
            removeListener(listener);
            listener.onLocationFailed(e);
        }
    }

    public void requestUpdates(LocationListener listener) {
        addListener(listener);
    }

    /** Asks for the current location; the listener removes itself once it has a fix. */
    public void requestLocation(LocationListener listener) {
        addListener(listener);
    }

    public void removeListener(LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            manager.removeUpdates(platformListener);
        }
    }

    public void stopUpdates(LocationListener listener) {
        removeListener(listener);
    }

    /** The freshest last-known fix of the enabled providers; null without one or the permission. */
    @SuppressLint("MissingPermission")
    public Location lastKnownLocation() {
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException noPermission) {
            return null;
        }
        return best;
    }
}
