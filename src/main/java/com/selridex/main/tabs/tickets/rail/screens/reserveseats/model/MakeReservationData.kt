package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages

/**
 * The outcome of a reservation request: its status and the basket messages it produced.
 */
data class MakeReservationData(
    @SerializedName("info") val info: Info? = null,
    @SerializedName("basketMessages") val basketMessages: BasketMessages? = null
) {
    /**
     * successStatus is "Y" when the reservation was made; otherwise errorMessage says why.
     */
    data class Info(
        @SerializedName("successStatus") val successStatus: String? = null,
        @SerializedName("errorCode") val errorCode: String? = null,
        @SerializedName("errorMessage") val errorMessage: String? = null
    ) {
        val isSuccess: Boolean get() = successStatus == "Y"
    }
}
