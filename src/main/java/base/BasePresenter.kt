package base

import common.FeatureFlags

/** What every presenter is given besides its own dependencies. */
open class BasePresenter {
    lateinit var featureFlags: FeatureFlags
}
