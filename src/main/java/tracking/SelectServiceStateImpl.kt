package tracking

import javax.inject.Inject

/** The default [SelectServiceState]. */
class SelectServiceStateImpl @Inject constructor() : SelectServiceState
