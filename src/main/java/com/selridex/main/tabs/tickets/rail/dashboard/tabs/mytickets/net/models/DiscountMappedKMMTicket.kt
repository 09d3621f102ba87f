package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * The fares and promotion of one booked ticket (amounts in pence). promoAppliedOn says which leg
 * a promotion covers: "O" outward, "R" return, "A" both, "" none.
 */
data class DiscountMappedKMMTicket(
    val discountPercent: Long? = 0L,
    val baseTotalFareReturn: Long? = 0L,
    val baseTotalFare: Long? = 0L,
    val totalFareReturn: Long? = 0L,
    val totalFare: Long? = 0L,
    val isPromoApplied: Boolean? = false,
    val bookingPrice: Long?,
    val bookingReference: String,
    val promoAppliedOn: String? = "",
    val ticketPortion: DiscountMappedTicketPortion,
    val deliveryType: DiscountMappedDeliveryType,
)
