package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to a reservation request.
 */
data class MakeReservationResult(
    @SerializedName("data") val data: MakeReservationData? = null
) : BaseResponse()
