package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * A station of a basket journey: its NLC code and its name.
 */
class LocationInfo(
    @SerializedName("nlc")
    val nlc: String? = null,
    @SerializedName("description")
    val description: String? = null
)
