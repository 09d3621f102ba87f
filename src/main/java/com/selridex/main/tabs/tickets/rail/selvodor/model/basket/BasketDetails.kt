package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.google.gson.annotations.SerializedName

/**
 * One journey of a basket with the passenger groups it was searched for.
 */
class BasketDetails(
    @SerializedName("journey")
    val journey: Journey? = null,
    @SerializedName("searchPassengerGroups")
    val searchPassengerGroups: List<SearchPassengerGroup>? = null,
    /** True when the entry is a return journey. */
    @SerializedName("isReturn")
    val isReturn: Boolean? = null
) {
    /** The trip the entry books. */
    @SerializedName("trip")
    val trip: Trip? = null

    /** Costs in pence: before discounts, of the tickets, and already paid (for a change). */
    @SerializedName("undiscountedCost")
    val undiscountedCost: Double? = null

    @SerializedName("ticketCost")
    val ticketCost: Double? = null

    @SerializedName("totalPaid")
    val totalPaid: Double? = null

    /** The outward and return costs in pence before a promotion. */
    @SerializedName("outwardCost")
    val outwardCost: Double? = null

    @SerializedName("returnCost")
    val returnCost: Double? = null

    /** The promotion code applied to the entry; null when none. */
    @SerializedName("promotion")
    val promotion: String? = null
}
