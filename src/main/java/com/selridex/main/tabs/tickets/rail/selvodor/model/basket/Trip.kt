package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * The trip a basket entry books: its journey (the journeys, for a basket of several), its fares
 * and the reservations made on it.
 */
class Trip(
    /** The trip's id, by which reservations and extras are made on it. */
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("journey")
    val journey: Journey? = null,
    @SerializedName("journeyList")
    val journeyList: List<Journey>? = null,
    @SerializedName("fareList")
    val fareList: List<FareData>? = null,
    /** Every reservation on the trip: seats and bike spaces, each naming its timetable journey. */
    @SerializedName("reservationList")
    val reservationList: List<Reservation>? = null
) {
    /** A trip is a return when its journey has timetable journeys in the return direction. */
    fun isReturn(): Boolean = !journey?.returnTimetableJourneyList.isNullOrEmpty()
}
