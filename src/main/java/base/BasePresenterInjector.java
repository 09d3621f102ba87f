/*
 * Assigns a presenter's lateinit featureFlags, which must be set before it is read.
 */
package base;

import common.FeatureFlags;

public final class BasePresenterInjector {
    public static void injectFeatureFlags(BasePresenter presenter, FeatureFlags featureFlags) {
        presenter.featureFlags = featureFlags;
    }
}
