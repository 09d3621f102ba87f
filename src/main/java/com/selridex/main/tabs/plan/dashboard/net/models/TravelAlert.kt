package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName

/**
 * A travel alert shown on the plan dashboard; its url opens in the in-app web view.
 */
class TravelAlert(
    @SerializedName("id") val id: String? = null,
    @SerializedName("attributes") val attributes: Attributes = Attributes(),
) {
    class Attributes(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("url") val url: String? = null,
    )
}
