package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.annotations.SerializedName

/**
 * The body of a wallet request for chosen tickets: their wallet ids and, when set, how long the
 * barcodes they come back with stay valid.
 */
class GetWalletBody(
    @SerializedName("walletIds")
    val walletIds: List<String>,
    @SerializedName("barcodeExpiryTime")
    val barcodeExpiryTime: Long? = null
)
