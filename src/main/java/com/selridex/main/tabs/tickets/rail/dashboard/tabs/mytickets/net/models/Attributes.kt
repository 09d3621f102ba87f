package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.Addon

/**
 * The wallet's tickets, one list per kind of ticket. A kind the answer leaves out reads as an
 * empty list. [earliest] and [latest] are the ISO dates the tickets were asked for (the tickets
 * still valid on or after the first, valid from before the second); null where no bound was set.
 */
data class Attributes(
    val eTickets: List<Ticket> = emptyList(),
    val addOns: List<Addon> = emptyList(),
    val todTickets: List<TodTicket> = emptyList(),
    val googlePayTicketsList: List<GooglePayTicket> = emptyList(),
    val actionListTickets: List<ActionListTicket> = emptyList(),
    val directFulfillmentTickets: List<DirectFulfillmentTicket> = emptyList(),
    val earliest: String? = null,
    val latest: String? = null,
) {
    val tickets: List<Ticket> get() = eTickets
    val addons: List<Addon> get() = addOns
    val actionListTicketsList: List<ActionListTicket> get() = actionListTickets
}
