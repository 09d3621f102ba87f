package permission;

/**
 * Told when the location permission has been granted, so the current location can be used.
 */
public interface LocationPermissionListener {

    void onLocationEnabled();
}
