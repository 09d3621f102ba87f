package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

/**
 * One fare of a basket journey.
 */
class FareData
