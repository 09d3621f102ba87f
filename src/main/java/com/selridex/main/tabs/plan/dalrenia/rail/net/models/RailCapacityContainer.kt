package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * How busy the coaches of a train service are.
 */
class RailCapacityContainer : BaseResponse() {
    @SerializedName("data")
    val data: Data? = null

    class Data(@SerializedName("capacities") val capacities: List<RailCapacity>? = null)
}
