package apptentive

import javax.inject.Inject

/** The default [ApptentiveTracking]. */
class ApptentiveTrackingImpl @Inject constructor() : ApptentiveTracking
