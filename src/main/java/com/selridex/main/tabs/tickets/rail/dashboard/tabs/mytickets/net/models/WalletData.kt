package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * The data of a wallet answer: the customer's tickets.
 */
data class WalletData(
    val attributes: Attributes? = null,
) {
    /** Every ticket of the wallet, of whatever kind, that belongs to the booking. */
    fun ticketsOf(bookingReference: String): List<BaseTicket> =
        attributes?.let { listOf(it.tickets, it.todTickets, it.googlePayTicketsList, it.actionListTicketsList, it.directFulfillmentTickets) }
            .orEmpty().flatten()
            .filter { it.bookingReference == bookingReference }
}
