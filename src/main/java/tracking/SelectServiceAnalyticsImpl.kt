package tracking

import javax.inject.Inject

/** The default [SelectServiceAnalytics]. */
class SelectServiceAnalyticsImpl @Inject constructor() : SelectServiceAnalytics
