package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.google.gson.annotations.SerializedName

/** How busy a service is on leaving the station crs: LOW, MEDIUM or HIGH. */
class RailCapacity(
    @SerializedName("crs") val crs: String? = null,
    @SerializedName("level") val level: String? = null
)
