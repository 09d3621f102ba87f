package app.selectticket

import javax.inject.Inject

/** The default [SelectTicketAnalyticsTracker]. */
class SelectTicketAnalytics @Inject constructor() : SelectTicketAnalyticsTracker
