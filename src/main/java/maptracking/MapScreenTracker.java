package maptracking;

import com.microsoft.appcenter.analytics.Analytics;

/**
 * Reports a view of the bus calling-points map to the app's analytics.
 */
public class MapScreenTracker {

    static final String EVENT = "screen_view_bus_calling_points_map";

    public void trackScreen() {
        Analytics.trackEvent(EVENT);
    }
}
