package location;

import android.location.Location;

/**
 * Receives the device location from {@link LocationProvider}.
 */
public interface LocationListener {

    void onLocationChanged(Location location);

    /** No location could be had; by default nothing is shown. */
    default void onLocationFailed(Throwable t) {
    }
}
