package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import com.google.gson.annotations.SerializedName

/**
 * The backend's answer to adding a promotion code to the basket. errorMessage is filled in by the
 * app when the code is refused.
 */
data class AddPromoResponseData(

        @SerializedName("basket-watch-dog")
        val basketWatchDog: String = "",

        var errorMessage: String = ""
)
