package com.selridex.app.model.upgrade

/**
 * The fare of a leg that has no upgrade to offer.
 */
class NonUpgradableFare : UpgradeableFare()
