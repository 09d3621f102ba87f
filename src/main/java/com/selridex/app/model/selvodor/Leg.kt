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
    val operatorName: String? = null,
    /** The end stations' names, the mode (e.g. "TRAIN") and the places reserved, for a ticket's leg. */
    val departureStation: String? = null,
    val arrivalStation: String? = null,
    val transportMode: String? = null,
    val reservations: List<Reservation>? = null,
)
