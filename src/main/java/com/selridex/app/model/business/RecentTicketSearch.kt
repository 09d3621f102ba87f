package com.selridex.app.model.business

import com.google.gson.annotations.SerializedName

/**
 * The end stations of the user's last ticket search.
 */
data class RecentTicketSearch(
    @SerializedName("origin") val origin: FirstGroupLocation? = null,
    @SerializedName("destination") val destination: FirstGroupLocation? = null
)
