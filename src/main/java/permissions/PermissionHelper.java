package permissions;

/** Checks and asks for the permissions an image pick needs. */
public interface PermissionHelper {
    boolean hasPermission(String permission);

    boolean shouldShowRationale(String permission);

    void requestImagePermission();

    void requestStoragePermission();

    void handleResult(int requestCode, String[] permissions, int[] grantResults);
}
