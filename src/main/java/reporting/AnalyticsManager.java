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

    public boolean isInitialised() {
        return initialised;
    }
}
