package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import com.google.gson.annotations.SerializedName

/**
 * The promotion code to add to or remove from the basket.
 */
class PromoRequest(
    @SerializedName("promotion-code")
    val promoCode: String
)
