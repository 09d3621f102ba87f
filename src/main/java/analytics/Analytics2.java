package analytics;

import events.AnalyticsEvent;
import javax.inject.Inject;
import reporting.AnalyticsManager;

/**
 * The app's event tracker: screens and presenters hand it one AnalyticsEvent per user action,
 * which it sends through the app's AnalyticsManager.
 */
public class Analytics2 {

    private final AnalyticsManager manager;

    @Inject
    public Analytics2(AnalyticsManager manager) {
        this.manager = manager;
    }

    public void track(AnalyticsEvent event) {
        manager.track(event);
    }

    /** A screen shown, reported by its name. */
    public void track(AnalyticsScreen screen) {
        manager.trackScreen(screen.getScreenName());
    }

    /** A screen shown; the same as track(AnalyticsScreen). */
    public void trackScreen(AnalyticsScreen screen) {
        track(screen);
    }
}
