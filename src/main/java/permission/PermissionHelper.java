package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the location permission for one activity, and reports a grant to its
 * listener.
 */
public class PermissionHelper {

    public static final int REQUEST_LOCATION = 90;

    private final Activity activity;
    private LocationPermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setListener(LocationPermissionListener listener) {
        this.listener = listener;
    }

    /** True when at least one of the permissions is held. */
    public boolean hasAnyPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    /** Forwarded from the activity; a grant of either location permission tells the listener. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onLocationEnabled();
                }
                return;
            }
        }
    }
}
