package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * An e-ticket in the wallet (a barcode ticket for a rail journey).
 */
data class Ticket(
    val id: String? = null,
    val reference: String? = null,
    val type: TicketType? = null,
    val origin: String? = null,
    val destination: String? = null,
    val ticketName: String? = null,
    val ticketTypeCode: String = "",
    val journeyDate: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val purchaseDate: String? = null,
    val ageGroup: AgeGroup? = null,
    val fare: Long = 0L,
) : BaseTicket {
    /** Whether the booking was amended after it was bought. */
    var amended: Boolean = false

    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id

    enum class TicketType { ADVANCE, SEASON, FLEXIBLE }

    enum class AgeGroup { ADULT, CHILD, UNKNOWN }
}
