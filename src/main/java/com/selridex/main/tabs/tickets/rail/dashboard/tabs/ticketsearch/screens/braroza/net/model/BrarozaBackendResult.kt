package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.braroza.Garvoria
import com.selridex.net.models.BaseResponse

/**
 * The railcards the backend offers.
 */
class BrarozaBackendResult : BaseResponse() {

    @SerializedName("data")
    private val braroza: List<Garvoria>? = null

    /** The railcards in the backend's order; empty when it sent none. */
    val data: List<Garvoria>
        get() = braroza ?: emptyList()
}
