package com.selridex.app.model.paymentcards

/**
 * The backend's answer to enrolling a payment card for later purchases.
 */
class EnrollPaymentCardResponse {

    /**
     * The agreement the card issuer's page asks the customer to accept while enrolling the card.
     */
    class EnrollAgreement
}
