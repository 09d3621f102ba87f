package refundmodel

import ticket.GarriVexType2

/** One ticket of the booking being refunded, as the refund screens list it; prices in pence. */
data class Ticket2(
    val id: String,
    val name: String,
    val route: String,
    val isRefundable: Boolean,
    val isSeason: Boolean,
    val seasonType: GarriVexType2?,
    val pricePence: Long
) : java.io.Serializable
