package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

/**
 * The customer's basket as the backend returns it.
 */
class BasketData
