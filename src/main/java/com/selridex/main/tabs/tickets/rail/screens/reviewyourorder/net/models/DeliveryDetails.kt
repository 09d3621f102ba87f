package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models

import com.google.gson.annotations.SerializedName

/**
 * The delivery part of a purchase request: the fulfilment type's backend name.
 */
data class DeliveryDetails(
    @SerializedName("delivery")
    val delivery: String? = null
)
