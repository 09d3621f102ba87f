package com.selridex.app.model.paymentcards

import com.selridex.net.models.SingleBackendData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel

/**
 * The backend's answer to listing the customer's saved payment cards.
 */
class PaymentCardsResponse : SingleBackendData<PaymentCardsResponse.PaymentCards>() {

    /** The customer's saved payment cards. */
    class PaymentCards(
        val paymentCards: List<PaymentCardModel> = emptyList()
    )
}
