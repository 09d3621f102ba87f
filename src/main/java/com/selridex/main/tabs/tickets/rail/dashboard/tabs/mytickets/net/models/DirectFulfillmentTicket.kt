package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * A ticket delivered straight onto the customer's ITSO smartcard.
 */
data class DirectFulfillmentTicket(
    val id: String? = null,
    val reference: String? = null,
    val origin: String? = null,
    val destination: String? = null,
    val ticketNumber: String? = null,
) : BaseTicket {
    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id
}
