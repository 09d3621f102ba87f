package feedback;

/**
 * A start-up task of the feedback service that the app starts once, when it is created.
 */
public class FeatureOne {

    private final FeatureOneConfig config;
    private boolean started;

    public FeatureOne(FeatureOneConfig config) {
        this.config = config;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
