package app.pelvonor.analytics;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The calling-points screen's analytics: the events it records go to the app log.
 */
public class AppModule {

    @Inject
    public AppModule() {
    }

    public void trackServiceViewed(String serviceId) {
        Timber.i("analytics: calling points viewed for %s", serviceId);
    }

    public void trackReplan(String origin, String destination) {
        Timber.i("analytics: re-plan from %s to %s", origin, destination);
    }

    public void trackDisruptionsOpened() {
        Timber.i("analytics: service disruptions opened");
    }
}
