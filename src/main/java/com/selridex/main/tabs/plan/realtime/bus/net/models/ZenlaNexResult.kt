package com.selridex.main.tabs.plan.realtime.bus.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.bus.BusRealTime
import com.selridex.net.models.BaseResponse

/**
 * The live departures of a bus stop.
 */
class ZenlaNexResult : BaseResponse() {
    @SerializedName("data")
    val data: BusRealTime? = null
}
