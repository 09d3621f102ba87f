package com.selridex.main.tabs.plan.dashboard.net.models

import com.google.gson.annotations.SerializedName

/**
 * An offer shown on the plan dashboard; its url opens in the browser.
 */
class Offer(
    @SerializedName("id") val id: String? = null,
    @SerializedName("attributes") val attributes: Attributes = Attributes(),
) {
    class Attributes(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("url") val url: String? = null,
    )
}
