package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * An optional extra offered with the basket (CaltaRen or First Bus bus tickets, a London
 * Travelcard): how many tickets of it are chosen and what they cost in pence.
 */
class BasketOptionalItem(
    /** Which extra this is: [TYPE_CALTAREN], [TYPE_FIRST_BUS] or [TYPE_TRAVELCARD]. */
    @SerializedName("type")
    val type: String? = null,
    /** True once the customer's choice has been added to the basket. */
    @SerializedName("isSelectionCommitted")
    val isSelectionCommitted: Boolean = false,
    /** The total cost of the chosen tickets, in pence. */
    @SerializedName("cost")
    val cost: Int? = null,
    @SerializedName("ticketCount")
    val ticketCount: Int? = null,
    @SerializedName("additionalOption")
    val additionalOption: AdditionalOption? = null,
    /** The extra's code, which AdditionalOptionItemSelections names to choose it. */
    @SerializedName("code")
    val code: String? = null
) {
    /** The cost as shown to the customer, e.g. "£4.50"; null when it is not known. */
    val formattedCost: String?
        get() = cost?.toFormattedCost()

    fun isCaltaRen(): Boolean = TYPE_CALTAREN.equals(type, ignoreCase = true)

    fun isFirstBus(): Boolean = TYPE_FIRST_BUS.equals(type, ignoreCase = true)

    /** The details of the extra; for a travelcard, the zones it can cover. */
    class AdditionalOption(
        @SerializedName("zoneDetailList")
        val zoneDetailList: List<ZoneDetail>? = null
    )

    /** A travelcard zone: the NLC code of the station it is for and the zone's number. */
    class ZoneDetail(
        @SerializedName("zoneCode")
        val zoneCode: String? = null,
        @SerializedName("description")
        val description: String? = null
    )

    companion object {
        const val TYPE_CALTAREN = "CALTAREN"
        const val TYPE_FIRST_BUS = "FIRSTBUS"
        const val TYPE_TRAVELCARD = "TRAVELCARD"
    }
}
