package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

/**
 * How the customer pays for the basket.
 */
enum class PaymentType {
    CARD_AWC,
    CARD_AWC_SAVED,
    GOOGLE_PAY,
    PAY_PAL,
    NETS_PAYPAL
}
