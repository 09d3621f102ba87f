package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import com.google.gson.annotations.SerializedName

/**
 * A request to reserve seats or bike spaces on the basket's trip.
 */
data class MakeReservationRequest(
    @SerializedName("isSelected") val isSelected: Boolean = false,
    @SerializedName("isReturnTrip") val isReturnTrip: Boolean = false,
    @SerializedName("selectedBikeSpaceCount") val selectedBikeSpaceCount: Int = 0,
    @SerializedName("availableBikeSpaceCount") val availableBikeSpaceCount: Int = 0,
    @SerializedName("bikeReservationFlowAvailable") val bikeReservationFlowAvailable: Boolean = false,
    @SerializedName("selectedReservationsIds") val selectedReservationsIds: List<String>? = null
)
