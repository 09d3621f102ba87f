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

    public boolean isInitialised() {
        return initialised;
    }
}
