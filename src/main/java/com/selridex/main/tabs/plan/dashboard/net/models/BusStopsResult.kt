package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The bus stops near a place, nearest first.
 */
class BusStopsResult : BaseResponse() {

    @SerializedName("data")
    private val stops: List<BusStop>? = null

    /** The stops in the backend's order; empty when it sent none. */
    val data: List<BusStop>
        get() = stops ?: emptyList()

    /** A stop: its ATCO code, name, position and distance in km. */
    class BusStop(
        @SerializedName("atcoCode") val atcoCode: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0,
        @SerializedName("distanceKm") val distanceKm: Double? = null
    )
}
