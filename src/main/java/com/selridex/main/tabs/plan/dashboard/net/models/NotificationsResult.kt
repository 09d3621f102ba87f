package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The service notifications for a service or region: the current travel alert and the offers.
 */
class NotificationsResult : BaseResponse() {

    @SerializedName("data")
    val data: Notifications? = null

    class Notifications(
        /** The travel alert in force; null when there is none. */
        @SerializedName("travelAlert") val travelAlert: TravelAlert? = null,
        @SerializedName("offers") private val offerList: List<Offer>? = null
    ) {
        /** The offers; empty when there are none. */
        val offers: List<Offer>
            get() = offerList ?: emptyList()
    }
}
