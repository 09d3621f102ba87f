package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

/**
 * How the customer pays for the basket.
 */
enum class PaymentType {
    CARD_AWC,
    CARD_AWC_SAVED,
    GOOGLE_PAY,
    PAY_PAL,
    NETS_PAYPAL;

    /** The name the backend uses for the type. */
    val value: String get() = name
}

/** The type whose value the backend named; the value must be one of the types' values. */
fun findPaymentTypeByValue(value: String?): PaymentType = PaymentType.values().first { it.value == value }
