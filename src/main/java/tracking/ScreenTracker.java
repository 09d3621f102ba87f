package tracking;

/**
 * Screen tracking shared by the screens' analytics: onIgnored is called for a screen that is
 * not to be reported.
 */
public interface ScreenTracker {

    /** Nothing by default: trackers that skip some screens say so here. */
    default void onIgnored() {
    }

    /** The screen was shown; nothing by default. */
    default void onViewShown() {
    }

    /** Reports the screen to the analytics; nothing by default. */
    default void trackScreen() {
    }
}
