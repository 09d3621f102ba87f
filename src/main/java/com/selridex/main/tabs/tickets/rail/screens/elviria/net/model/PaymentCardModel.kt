package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

/**
 * A saved payment card the customer can pay with.
 */
class PaymentCardModel(
    val id: String? = null,
    /** The card number as the backend shows it, all but the last digits masked. */
    val maskedCardNumber: String? = null,
    val cardType: String? = null,
    val expiryDate: String? = null,
    /** The card's payment agreement, which a purchase with the saved card names. */
    val agreementId: String = ""
) {
    /** The card number as it may be shown: the masked number, whose last digits are real. */
    val cardNumber: String?
        get() = maskedCardNumber
}
