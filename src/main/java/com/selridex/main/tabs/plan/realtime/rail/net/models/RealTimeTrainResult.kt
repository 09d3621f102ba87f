package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The live departures or arrivals of a station or service.
 */
class RealTimeTrainResult : BaseResponse() {

    @SerializedName("data")
    val data: Board? = null

    /** The station (name, CRS code, NLC) and its trains in time order. */
    class Board(
        @SerializedName("name") val name: String? = null,
        @SerializedName("crs") val crs: String? = null,
        @SerializedName("nlc") val nlc: String? = null,
        @SerializedName("services") val services: List<Service>? = null
    )

    /** One train on the board; the expected time is a clock time, "On time" or "Cancelled". */
    class Service(
        @SerializedName("serviceUid") val serviceUid: String? = null,
        @SerializedName("operator") val operator: String? = null,
        @SerializedName("origin") val origin: String? = null,
        @SerializedName("destination") val destination: String? = null,
        @SerializedName("scheduledDeparture") val scheduledDeparture: String? = null,
        @SerializedName("expectedDeparture") val expectedDeparture: String? = null,
        @SerializedName("scheduledArrival") val scheduledArrival: String? = null,
        @SerializedName("expectedArrival") val expectedArrival: String? = null,
        @SerializedName("isCancelled") val isCancelled: Boolean = false,
        @SerializedName("disruptionReason") val disruptionReason: String? = null
    )
}
