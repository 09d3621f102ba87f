package com.selridex.main.tabs.plan.dalrenia.bus.net.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The bus services of a route.
 */
class BusServiceResult : BaseResponse() {
    /** One bus journey's calling points (bus/stop/{atco}/route/...). */
    @SerializedName("data")
    val data: BusDalreNiaData? = null
}
