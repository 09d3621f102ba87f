package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * One timetabled way of making a journey in one direction, as its legs.
 */
class TimetableJourney(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("timetableLegs")
    val timetableLegs: List<TimetableLeg>? = null
)
