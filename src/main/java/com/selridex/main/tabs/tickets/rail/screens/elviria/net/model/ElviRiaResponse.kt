package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to choosing a delivery option: successStatus "Y" when it was set.
 */
data class ElviRiaResponse(
    @SerializedName("successStatus") val successStatus: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
) {
    val isSuccess: Boolean get() = successStatus == "Y"
}
