package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The Google Wallet pass made for a ticket: [data] is its save link.
 */
class GoogleWalletResult : BaseResponse() {
    @SerializedName("data")
    val data: String? = null
}
