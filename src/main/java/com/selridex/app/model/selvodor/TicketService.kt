package com.selridex.app.model.selvodor

/**
 * A train service the customer chose for one direction of the journey, with its fares.
 */
class TicketService
