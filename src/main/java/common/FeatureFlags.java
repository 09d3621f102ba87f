package common;

import javax.inject.Inject;

/**
 * The session's feature switches.
 */
public class FeatureFlags {

    @Inject
    public FeatureFlags() {
    }
}
