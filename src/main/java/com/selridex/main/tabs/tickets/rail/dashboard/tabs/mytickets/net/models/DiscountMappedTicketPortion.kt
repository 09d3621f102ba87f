package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * Which part of a journey a discounted ticket covers.
 */
enum class DiscountMappedTicketPortion {
    SINGLE,
    OUTWARD,
    RETURN
}
