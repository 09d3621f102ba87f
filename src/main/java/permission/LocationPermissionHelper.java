package permission;

import androidx.fragment.app.Fragment;

/** The location PermissionHelper of one fragment, as app.di.fragment.FragmentModule binds it. */
public class LocationPermissionHelper extends PermissionHelper {

    public LocationPermissionHelper(Fragment fragment) {
        super(fragment);
    }
}
