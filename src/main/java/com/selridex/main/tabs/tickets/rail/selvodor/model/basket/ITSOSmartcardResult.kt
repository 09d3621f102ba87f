package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * The customer's ITSO smartcard as the backend returns it.
 */
data class ITSOSmartcardResult(
    @SerializedName("data") val data: ITSOSmartCardDetails? = null
)
