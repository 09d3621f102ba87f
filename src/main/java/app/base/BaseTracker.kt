package app.base

import app.analytics.Analytics2

/** The app's analytics trackers: screens and events ([app.tracking.AnalyticsTracker]). */
interface BaseTracker : Analytics2, app.tracking.AnalyticsTracker
