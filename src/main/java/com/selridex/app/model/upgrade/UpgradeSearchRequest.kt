package com.selridex.app.model.upgrade

/**
 * What the app sends to search for upgrades to a booking.
 */
class UpgradeSearchRequest
