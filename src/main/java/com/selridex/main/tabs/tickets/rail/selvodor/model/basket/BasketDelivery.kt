package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName
import com.selridex.app.model.basket.FulfilmentType

/**
 * How the basket's tickets are delivered: the option chosen and the smartcard they go to.
 */
class BasketDelivery(
    @SerializedName("selectedDeliveryOption")
    val selectedDeliveryOption: SelectedDeliveryOption? = null,
    @SerializedName("itsoSmartCardDetails")
    val itsoSmartCardDetails: ITSOSmartCardDetails? = null
) {
    /**
     * The chosen delivery option; collectionLocation names the station for collect-at-station.
     */
    class SelectedDeliveryOption(
        @SerializedName("fulfilmentTypeName")
        val fulfilmentTypeName: FulfilmentType? = null,
        @SerializedName("collectionLocation")
        val collectionLocation: String? = null
    )
}
