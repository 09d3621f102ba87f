package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.Addon

/**
 * The wallet's tickets, one list per kind of ticket. A kind the answer leaves out reads as an empty list.
 */
data class Attributes(
    val tickets: List<Ticket> = emptyList(),
    val addons: List<Addon> = emptyList(),
    val todTickets: List<TodTicket> = emptyList(),
    val googlePayTicketsList: List<GooglePayTicket> = emptyList(),
    val actionListTicketsList: List<ActionListTicket> = emptyList(),
    val directFulfillmentTickets: List<DirectFulfillmentTicket> = emptyList(),
)
