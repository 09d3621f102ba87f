package tracking

import javax.inject.Inject

/** The default [SelectServiceAnalyticsProvider]. */
class SelectServiceAnalyticsProviderImpl @Inject constructor() : SelectServiceAnalyticsProvider
