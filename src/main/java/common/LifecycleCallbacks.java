package common;

/**
 * The screen lifecycle steps a screen forwards to the parts it drives.
 */
public interface LifecycleCallbacks {

    void onResume();

    void onPause();
}
