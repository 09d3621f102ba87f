package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer with the basket's delivery options.
 */
data class ElviRiaOptionsData(
    @SerializedName("data") val data: Data = Data()
) {
    data class Data(
        @SerializedName("deliveryOptions") val deliveryOptions: List<ElviRiaOptionsModel>? = null,
        /** A gold card fare, whose delivery is limited; the screen then shows an explanation. */
        @SerializedName("isGoldcardFare") val isGoldcardFare: Boolean = false
    )
}
