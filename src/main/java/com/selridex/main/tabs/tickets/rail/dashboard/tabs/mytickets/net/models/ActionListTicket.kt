package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * A ticket loaded onto a smartcard at a gate or validator (the smartcard's action list).
 */
data class ActionListTicket(
    val id: String? = null,
    val reference: String? = null,
    val type: String? = null,
    val purchaseDate: String? = null,
    val origin: String? = null,
    val destination: String? = null,
    val ticketNumber: String? = null,
    val fare: Int? = null,
) : BaseTicket {
    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id
}
