package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.google.gson.annotations.SerializedName

/**
 * One delivery option the backend offers for the basket. fulfilmentType names the way of
 * delivery (DOWNLOAD, COLLECT, POST, LOAD_TO_WALLET, ITSO_FULFILLMENT, SMART_CARD).
 */
data class ElviRiaOptionsModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("fulfilmentType") val fulfilmentType: String? = null,
    @SerializedName("formattedCost") val formattedCost: String? = null,
    @SerializedName("isSelected") val isSelected: Boolean = false
)
