package com.selridex.main.tabs.tickets.rail.screens.payment.net.model

import com.google.gson.annotations.SerializedName

/**
 * What the app sends to confirm the basket's payment: the payment type and, for Google Pay, the
 * wallet's payment data.
 */
class BasketConfirmRequestModel @JvmOverloads constructor(
    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("fulfilmentType")
    val fulfilmentType: String? = null,
    @SerializedName("agreementId")
    val agreementId: String? = null,
    @SerializedName("googlePayData")
    val googlePayData: String? = null
) {
    @SerializedName("customerDeviceId")
    var customerDeviceId: String? = null
}
