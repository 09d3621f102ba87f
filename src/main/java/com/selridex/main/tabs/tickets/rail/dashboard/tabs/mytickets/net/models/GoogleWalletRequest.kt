package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

/**
 * Asks the backend for a Google Wallet pass of the ticket with this wallet id.
 */
class GoogleWalletRequest(
    @SerializedName("walletId")
    val walletId: String
)
