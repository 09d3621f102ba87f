package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

/**
 * What the app sends to buy the basket.
 */
class PurchaseRequestModel
