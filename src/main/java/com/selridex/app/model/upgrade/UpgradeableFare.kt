package com.selridex.app.model.upgrade

/**
 * A fare that a booked ticket can be upgraded to (for example to First Class), as the backend
 * offers it.
 */
open class UpgradeableFare
