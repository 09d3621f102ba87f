package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * Whether a ticket collected at a station was amended in one direction: by an e-ticket of that
 * direction among the tickets that amend it (return portions amend the return, any other the
 * outward journey).
 */
object TodTicketUtils {
    fun isOutwardAmended(amendingTickets: List<Ticket>?, ticket: TodTicket): Boolean =
        ticket.outbound != null && amendingTickets.orEmpty().any { it.ticketPortion != Ticket.TicketPortion.RTN }

    fun isReturnAmended(amendingTickets: List<Ticket>?, ticket: TodTicket): Boolean =
        ticket.inbound != null && amendingTickets.orEmpty().any { it.ticketPortion == Ticket.TicketPortion.RTN }
}
