package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.Gson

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

/** The wallet kept on the device (its JSON, as stored by the wallet screen). */
fun String.toWalletData(): WalletData = Gson().fromJson(this, WalletData::class.java)
