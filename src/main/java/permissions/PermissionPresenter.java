package permissions;

import android.app.Activity;

import permission.PermissionHelper;

/**
 * The permission helper a screen's module builds for the screen's activity and serves as its
 * PermissionHelper.
 */
public class PermissionPresenter extends PermissionHelper {

    public PermissionPresenter(Activity activity) {
        super(activity);
    }
}
