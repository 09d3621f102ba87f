package app.base

import app.analytics.Analytics2

/** The app's analytics trackers. */
interface BaseTracker : Analytics2
