package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import com.firsthulltrains.R
import com.google.gson.annotations.SerializedName
import providers.ResourceProvider

/**
 * One fare of a basket journey.
 */
class FareData(
    /** The outward travel date as the backend writes it. */
    @SerializedName("outwardDate")
    val outwardDate: String? = null,
    /** The promotion code applied to this fare, if any. */
    @SerializedName("promotionCode")
    val promotionCode: String? = null,
    /** A season ticket's period of validity in days; 0 for a fare that is not a season. */
    @SerializedName("seasonPov")
    val seasonPov: Int = 0
) {
    /** The fare's total for all passengers, in pence. */
    @SerializedName("totalFare")
    val totalFare: Int = 0

    /** "N" for a fare of the outward single, "Y" for the return single of two singles. */
    @SerializedName("singleAsReturn")
    val singleAsReturn: String? = null

    /** The code of the fare's ticket type; see [TicketTypeInfo.code]. */
    @SerializedName("ticketType")
    val ticketType: String? = null

    /** The last date the ticket is valid on, as the backend writes it. */
    @SerializedName("validToDate")
    val validToDate: String? = null

    /** The promotion's discount on this fare in percent; null without a promotion. */
    @SerializedName("discountPercentage")
    val discountPercentage: Double? = null

    /** What goes before the fare's ticket type: the way of a single of two singles, else nothing. */
    fun getTicketPrefix(resources: ResourceProvider): String = when (singleAsReturn) {
        "N" -> resources.getString(R.string.fare_prefix_outward)
        "Y" -> resources.getString(R.string.fare_prefix_return)
        else -> ""
    }
}
