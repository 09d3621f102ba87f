package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Checks and requests the location permission for one activity or fragment (whose
 * onRequestPermissionsResult forwards here), and reports the outcome to its listener.
 */
public class PermissionHelper {

    public static final int REQUEST_LOCATION = 90;

    private final Activity activity;
    private final Fragment fragment;
    private LocationPermissionListener listener;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public void setListener(LocationPermissionListener listener) {
        this.listener = listener;
    }

    public void register(LocationPermissionListener listener) {
        setListener(listener);
    }

    private Activity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /** True when every one of the permissions is held. */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** False once the user has refused the permission for good. */
    public boolean canRequestPermission(String permission) {
        return !activity().getPreferences(0).getBoolean("permission_refused_" + permission, false)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity(), permission);
    }

    public void requestPermissions() {
        requestLocationPermission();
    }

    /** True when at least one of the permissions is held. */
    public boolean hasAnyPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (fragment != null) {
            fragment.requestPermissions(permissions, REQUEST_LOCATION);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_LOCATION);
        }
    }

    /**
     * Forwarded from the activity or fragment; a grant of either location permission tells the
     * listener it is granted, else it is told of the refusal, which is remembered.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onLocationPermissionGranted();
                }
                return;
            }
        }
        for (String permission : permissions) {
            activity().getPreferences(0).edit().putBoolean("permission_refused_" + permission, true).apply();
        }
        if (listener != null) {
            listener.onLocationPermissionDenied();
        }
    }
}
