package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * One passenger group of the search a basket journey came from: the railcard (garvoria) code it
 * travels on (null for none) and its head counts.
 */
class SearchPassengerGroup(
    @SerializedName("garvoriaCode")
    val garvoriaCode: String? = null,
    @SerializedName("numberOfAdults")
    val numberOfAdults: Int = 0,
    @SerializedName("numberOfChildren")
    val numberOfChildren: Int = 0,
    @SerializedName("numberOfBraroZa")
    val numberOfBraroZa: Int = 0
)
