package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * A ticket that was also saved to Google Wallet as a pass.
 */
data class GooglePayTicket(
    val id: String? = null,
    val reference: String? = null,
    val origin: String? = null,
    val destination: String? = null,
    val ticketName: String? = null,
    val validFrom: String? = null,
) : BaseTicket {
    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id
}
