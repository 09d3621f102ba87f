package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.route.Disruption
import com.selridex.net.models.BaseResponse

/**
 * One train service with its calling points.
 */
class RailServiceResult : BaseResponse() {
    @SerializedName("data")
    val data: RailService? = null
}

/** A service: its ends, operator, whether it is cancelled, its calling points and disruptions. */
class RailService(
    @SerializedName("serviceUid") val serviceUid: String? = null,
    @SerializedName("operator") val operator: String? = null,
    @SerializedName("origin") val origin: String? = null,
    @SerializedName("destination") val destination: String? = null,
    @SerializedName("isCancelled") val isCancelled: Boolean = false,
    @SerializedName("callingPoints") val callingPoints: List<RailCallingPoint>? = null,
    @SerializedName("disruptions") val disruptions: List<Disruption>? = null
)

/** A stop of a service: the station, booked and expected times and the platform when known. */
class RailCallingPoint(
    @SerializedName("name") val name: String? = null,
    @SerializedName("crs") val crs: String? = null,
    @SerializedName("arrivalTime") val arrivalTime: String? = null,
    @SerializedName("departureTime") val departureTime: String? = null,
    @SerializedName("expectedArrival") val expectedArrival: String? = null,
    @SerializedName("expectedDeparture") val expectedDeparture: String? = null,
    @SerializedName("platform") val platform: String? = null
)
