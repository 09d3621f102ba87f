package planoptions;

import com.microsoft.appcenter.analytics.Analytics;

import tracking.ScreenTracker;

/**
 * The route planner's analytics: the screen being opened, each search and the time type it uses.
 */
public class PlanOptions implements ScreenTracker {

    static final String SCREEN_NAME = "route_results";

    private boolean ignored;

    public void trackScreenOpened() {
        if (!ignored) {
            Analytics.trackEvent("screen_view_" + SCREEN_NAME);
        }
    }

    /** Whether the search is for a departure time (else an arrive-by time). */
    public void trackTimeType(boolean isDepartureTime) {
        Analytics.trackEvent(isDepartureTime ? "route_search_depart_at" : "route_search_arrive_by");
    }

    /** A route search between the two places, named as the screen shows them. */
    public void trackSearch(String startTitle, String endTitle) {
        Analytics.trackEvent("route_search_" + startTitle + "_to_" + endTitle);
    }

    /** The screen is not to be reported as a screen view. */
    @Override
    public void onIgnored() {
        ignored = true;
    }
}
