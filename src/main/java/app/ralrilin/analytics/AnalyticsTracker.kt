package app.ralrilin.analytics

/** The change of journey reason screen's tracker (ReasonDetailFragmentModule.provideAnalytics). */
interface AnalyticsTracker : ReasonDetailAnalytics
