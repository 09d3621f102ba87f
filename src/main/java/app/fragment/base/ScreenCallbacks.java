package app.fragment.base;

/**
 * A screen that handles the back button itself. The host asks handleBackPressed(); true means
 * the screen consumed it.
 */
public interface ScreenCallbacks {

    default boolean onBackPressed() {
        return false;
    }

    default boolean handleBackPressed() {
        return onBackPressed();
    }
}
