package com.selridex.main.tabs.plan.realtime.rail.net.models

import com.google.gson.annotations.SerializedName

/**
 * One train station as the station search returns it: its name and its three-letter code.
 */
class TrainCodeData(
    @SerializedName("name")
    var name: String,
    @SerializedName("code")
    var code: String
)
