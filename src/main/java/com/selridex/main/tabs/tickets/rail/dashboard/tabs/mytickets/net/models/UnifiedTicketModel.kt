package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.TicketType

/**
 * One order from the wallet, whatever kind of ticket it came from (see the mappers in
 * UnifiedTicket.kt), in the form the ticket screens show.
 */
data class UnifiedTicket(
        val id: String?,
        val orderId: String,
        val orderStatus: TicketStatus,
        val ticketState: TicketState?,
        val ticketType: TicketType,
        val adultTickets: Int,
        val childTickets: Int,
        val price: Int,
        val tripId: Int,
        val delivery: Delivery?
)
