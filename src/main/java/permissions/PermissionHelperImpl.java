/*
 * Checks and requests single permissions through ActivityCompat for one activity, and handles the
 * results the activity forwards. The activity must also be a WebViewBridge, or a granted result
 * makes handleResult throw ClassCastException.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import webbridge.WebViewBridge;

/**
 * The image permissions of one screen, a WebViewBridge: once one is granted, the screen's image
 * pick (openCamera) starts again.
 */
public class PermissionHelperImpl implements PermissionHelper {

    /**
     * These are the only request codes handleResult acts on; results with any other code are
     * ignored.
     */
    static final int REQUEST_IMAGES = 51;
    static final int REQUEST_STORAGE = 52;

    private final Activity activity;

    public PermissionHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    @Override
    public void requestImagePermission() {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.READ_MEDIA_IMAGES}, REQUEST_IMAGES);
    }

    @Override
    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, since each request asks for one permission. An empty
        // array, as from a cancelled request, counts as refused.
        if ((requestCode == REQUEST_IMAGES || requestCode == REQUEST_STORAGE)
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ((WebViewBridge) activity).openCamera();
        }
    }
}
