package app.ticket.mapping

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import ticket.TicketPortion

/** The wallet's ticket portion as the e-ticket names it: single, outward or return. */
class TicketPortionMapper {
    fun toTicketPortion(portion: TicketPortion): Ticket.TicketPortion = when (portion) {
        TicketPortion.SINGLE -> Ticket.TicketPortion.SGL
        TicketPortion.OUTWARD -> Ticket.TicketPortion.OUT
        TicketPortion.RETURN -> Ticket.TicketPortion.RTN
    }
}
