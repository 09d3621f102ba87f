package analytics;

import events.AnalyticsEvent;
import javax.inject.Inject;
import timber.log.Timber;

/**
 * The app's event tracker: screens and presenters hand it one AnalyticsEvent per user action.
 * No analytics service can be reached, so each event is written to the log.
 */
public class Analytics2 {

    @Inject
    public Analytics2() {
    }

    public void track(AnalyticsEvent event) {
        Timber.i("analytics event: %s", event);
    }

    /** A screen shown, reported by its name. */
    public void track(AnalyticsScreen screen) {
        Timber.i("analytics screen: %s", screen);
    }

    /** A screen shown; the same as track(AnalyticsScreen). */
    public void trackScreen(AnalyticsScreen screen) {
        track(screen);
    }
}
