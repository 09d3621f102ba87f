/*
 * Holds one screen name, built by a Builder that copies whatever name was last set, null included,
 * into an instance that cannot change.
 */
package analytics;

/**
 * One screen shown to report, by its screen name. Built with create().
 */
public final class AnalyticsScreen {

    private final String screenName;

    private AnalyticsScreen(String screenName) {
        this.screenName = screenName;
    }

    public static Builder create() {
        return new Builder();
    }

    /** The same as create(). */
    public static Builder builder() {
        return new Builder();
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public String toString() {
        // Gives the bare name, so the screen prints as its name wherever it is turned into a
        // string.
        return screenName;
    }

    public static final class Builder {
        /**
         * Stays null until screenName is called; build does not check it.
         */
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public AnalyticsScreen build() {
            return new AnalyticsScreen(screenName);
        }
    }
}
