package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.google.gson.annotations.SerializedName

/**
 * Sets the delivery option of the basket's trip.
 */
data class ElviRiaOptionsRequest(
    @SerializedName("basketId") val basketId: Int,
    @SerializedName("deliveryOptionId") val deliveryOptionId: String?,
    @SerializedName("fulfilmentTypeName") val fulfilmentTypeName: String,
    @SerializedName("collectionLocation") val collectionLocation: String? = null
)
