package com.selridex.app.model.selvodor

/**
 * What the app sends to reserve or book the chosen tickets.
 */
class TicketRequest
