package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

/**
 * The state of the promotional code entered on the basket.
 */
class PromoCodeHelperClass
