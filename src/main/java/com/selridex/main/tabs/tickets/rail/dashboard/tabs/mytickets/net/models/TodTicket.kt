package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * A ticket to collect at a station's ticket machine (ticket on departure).
 */
data class TodTicket(
    val id: String? = null,
    val reference: String? = null,
    val type: String? = null,
    val purchaseDate: String? = null,
    val origin: String? = null,
    val destination: String? = null,
    val todCollectionStationName: String? = null,
    val fare: Int? = null,
    val adultCount: Int? = null,
    val childCount: Int? = null,
) : BaseTicket {
    /** Whether the booking was amended after it was bought. */
    var amended: Boolean = false

    override val bookingReference: String? get() = reference
    override val kmmUniqueId: String? get() = id
}
