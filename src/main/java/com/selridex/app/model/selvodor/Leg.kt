package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName

/**
 * One leg of a chosen train service: when it leaves and arrives and who runs it.
 */
class Leg(
    @SerializedName("departureTime")
    val departureTime: String = "",
    @SerializedName("arrivalTime")
    val arrivalTime: String = "",
    /** The train operator's full name. */
    @SerializedName("operatorName")
    val operatorName: String? = null
)
