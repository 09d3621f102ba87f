package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName

/**
 * Whether a train leg needs a seat reservation, as the backend writes it.
 */
enum class SeatReservationType {
    @SerializedName("Mandatory")
    MANDATORY,

    @SerializedName("Optional")
    OPTIONAL,

    @SerializedName("None")
    NONE
}
