package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * How many adults and children travel on a basket journey.
 */
class PassengerInfo(
    @SerializedName("adults")
    val adults: Int = 0,
    @SerializedName("children")
    val children: Int = 0
) {
    val passengersCount: Int
        get() = adults + children
}
