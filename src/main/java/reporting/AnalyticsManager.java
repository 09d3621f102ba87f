package reporting;

import javax.inject.Inject;

/**
 * Sets up the app's analytics once, at start-up.
 */
public class AnalyticsManager {

    private boolean initialised;

    @Inject
    public AnalyticsManager() {
    }

    public void init() {
        initialised = true;
    }

    /**
     * Called when the signed-in customer changes (login or logout). No analytics service is
     * reached from here, so there is no user identity to update.
     */
    public void onUserChanged() {
    }

    /** Logs an event and sends it to the analytics service (App Center). */
    public void track(events.AnalyticsEvent event) {
        timber.log.Timber.i("analytics event: %s", event);
        com.microsoft.appcenter.analytics.Analytics.trackEvent(event.toString());
    }

    /** Sends a screen view, by the screen's name, to the analytics service. */
    public void trackScreen(String screenName) {
        com.microsoft.appcenter.analytics.Analytics.trackEvent(screenName);
    }

    public boolean isInitialised() {
        return initialised;
    }
}
