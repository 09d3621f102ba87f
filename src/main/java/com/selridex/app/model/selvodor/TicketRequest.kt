package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups

/**
 * What the app sends to reserve or book the chosen tickets: the journey type of the search, the
 * chosen service (its id from the search) with its fare and class for each direction, and the
 * search's passenger groups. The backend puts them into the customer's basket.
 */
class TicketRequest(
    @SerializedName("journeyType")
    val journeyType: String?,
    @SerializedName("outwardServiceId")
    val outwardServiceId: String?,
    @SerializedName("outwardFareCode")
    val outwardFareCode: String?,
    @SerializedName("outwardTravelClass")
    val outwardTravelClass: String?,
    /** The return leg: absent for a single or an open return. */
    @SerializedName("returnServiceId")
    val returnServiceId: String? = null,
    @SerializedName("returnFareCode")
    val returnFareCode: String? = null,
    @SerializedName("returnTravelClass")
    val returnTravelClass: String? = null,
    @SerializedName("passengerGroups")
    val passengerGroups: Array<GarvoriaPassengerGroups>? = null
)
