package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * How a discounted ticket is delivered.
 */
enum class DiscountMappedDeliveryType {
    E_TICKET,
    TOD
}
