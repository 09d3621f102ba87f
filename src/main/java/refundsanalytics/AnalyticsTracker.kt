package refundsanalytics

/** The refund reason screen's tracker (RefundReasonDetailModule.provideAnalytics). */
interface AnalyticsTracker : RefundsAnalytics
