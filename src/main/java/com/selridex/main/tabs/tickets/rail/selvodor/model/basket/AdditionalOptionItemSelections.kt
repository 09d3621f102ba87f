package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

/**
 * The optional extras chosen for a trip.
 */
class AdditionalOptionItemSelections
