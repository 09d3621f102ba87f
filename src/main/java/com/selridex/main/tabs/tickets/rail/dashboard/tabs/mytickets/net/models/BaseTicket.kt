package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * What every ticket kind in the wallet has: the booking it belongs to and the wallet's own id of
 * the ticket, with which its details are opened.
 */
interface BaseTicket {
    val bookingReference: String?
    val kmmUniqueId: String?
}
