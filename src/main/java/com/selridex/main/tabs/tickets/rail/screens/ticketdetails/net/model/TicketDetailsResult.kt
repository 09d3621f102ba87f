package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model

import com.selridex.net.models.BaseResponse

/**
 * The details of a ticket type.
 */
class TicketDetailsResult : BaseResponse()
