package app.ralrilin.analytics

/** The change of journey reason screen's analytics (ReasonDetailFragmentModule). */
interface ReasonDetailAnalytics
