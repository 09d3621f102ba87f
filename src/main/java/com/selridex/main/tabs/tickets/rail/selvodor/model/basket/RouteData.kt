package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * The route a ticket of the journey is valid on, described for the customer.
 */
class RouteData(
    @SerializedName("description")
    val description: String? = null
)
