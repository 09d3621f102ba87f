package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.selvodor.SeatReservationType

/**
 * One leg of a timetable journey: its end stations by NLC code and its times. The station names
 * and the seat reservations are filled in from the journey when the basket is shown.
 */
class TimetableLeg(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("departureStation")
    val departureStation: String? = null,
    @SerializedName("arrivalStation")
    val arrivalStation: String? = null,
    @SerializedName("departureTime")
    val departureTime: String? = null,
    @SerializedName("arrivalTime")
    val arrivalTime: String? = null,
    /** How the leg travels, e.g. "TRAIN" or "BUS". */
    @SerializedName("mode")
    val mode: String? = null,
    /** Whether a seat reservation is mandatory, optional or not offered on this leg; null when not given. */
    @SerializedName("seatReservation")
    val seatReservation: SeatReservationType? = null
) {
    var departureStationName: String? = null
    var arrivalStationName: String? = null
    var reservations: List<Reservation>? = null
}
