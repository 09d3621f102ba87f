package com.selridex.app.model.paymentcards

/**
 * The backend's answer to enrolling a payment card for later purchases.
 */
class EnrollPaymentCardResponse : com.selridex.net.models.SingleBackendData<EnrollPaymentCardResponse.EnrollAgreement>() {

    /**
     * The agreement the card issuer's page asks the customer to accept while enrolling the card.
     */
    class EnrollAgreement(
        /** The card issuer's page on which the customer enrols the card. */
        val enrollmentUrl: String? = null
    )
}
