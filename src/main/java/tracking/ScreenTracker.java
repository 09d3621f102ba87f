package tracking;

/**
 * Screen tracking shared by the screens' analytics: onIgnored is called for a screen that is
 * not to be reported.
 */
public interface ScreenTracker {

    void onIgnored();
}
