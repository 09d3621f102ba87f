package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import com.google.gson.annotations.SerializedName
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.net.models.BaseResponse

/**
 * The backend's answer to adding optional extras to a trip: every extra the trip offers (a
 * travelcard, PlusBus or FirstBus ticket for the party, priced), those in the basket committed.
 */
class AdditionalOptionsData(
    @SerializedName("data") val data: Data? = null
) : BaseResponse() {

    class Data(
        @SerializedName("additionalOptions") val additionalOptions: List<BasketOptionalItem>? = null
    )
}
