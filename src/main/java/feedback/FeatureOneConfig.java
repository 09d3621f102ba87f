package feedback;

import javax.inject.Inject;

/**
 * What FeatureOne is built from.
 */
public class FeatureOneConfig {

    @Inject
    public FeatureOneConfig() {
    }
}
