package usecases

import app.ticket.mapping.TicketMapper
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import flavour.FlavourProvider
import ticket.KmmTicket

/** Maps a booking's tickets, as the backend gives them, to the one order the ticket screens show. */
class UnifiedTicketMapper(private val ticketMapper: TicketMapper, private val flavourProvider: FlavourProvider) {

    /** The booking's order; throws NoSuchElementException when none of [tickets] maps to one. */
    fun map(tickets: List<KmmTicket>, bookingRef: String): UnifiedTicket {
        val data = WalletData(ticketMapper.toAttributes(tickets))
        return data.ticketsOf(bookingRef).firstNotNullOf { mapBaseTicket(it, data, flavourProvider) }
            .copy(hasFetchedDetails = tickets.all { it.hasFetchedDetails })
    }
}
