package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The train stations near a place, nearest first.
 */
class TrainStationsResult : BaseResponse() {

    @SerializedName("data")
    private val stations: List<TrainStation>? = null

    /** The stations in the backend's order; empty when it sent none. */
    val data: List<TrainStation>
        get() = stations ?: emptyList()

    /** A station: its location code (NLC), CRS code, name, position and distance in km. */
    class TrainStation(
        @SerializedName("nlc") val nlc: String? = null,
        @SerializedName("crs") val crs: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0,
        @SerializedName("distanceKm") val distanceKm: Double? = null
    )
}
