package permission;

/**
 * Told the outcome of a location permission request. PermissionHelper calls
 * onLocationPermissionGranted or onLocationPermissionDenied; by default these pass the outcome on
 * under the other names that screens listen for.
 */
public interface LocationPermissionListener {

    default void onLocationPermissionGranted() {
        onLocationEnabled();
        onPermissionGranted();
    }

    default void onLocationPermissionDenied() {
        onLocationDisabled();
    }

    default void onLocationEnabled() {
    }

    default void onPermissionGranted() {
    }

    default void onLocationDisabled() {
    }
}
