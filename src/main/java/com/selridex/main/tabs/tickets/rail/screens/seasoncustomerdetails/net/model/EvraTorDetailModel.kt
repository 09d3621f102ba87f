package com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.net.model

import com.google.gson.annotations.SerializedName

/**
 * The season ticket holder's details as the backend keeps them.
 */
data class EvraTorDetailModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("initials") val initials: String? = null,
    @SerializedName("surname") val surname: String? = null,
    @SerializedName("photoCardId") val photoCardId: String? = null,
    @SerializedName("postCode") val postCode: String? = null
)
