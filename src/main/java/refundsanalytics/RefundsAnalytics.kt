package refundsanalytics

import app.analytics.Analytics2

/**
 * The refund flow's analytics, with what its events carry: the ticket being refunded and the
 * refund option the user chose.
 */
interface RefundsAnalytics : Analytics2 {

    data class TicketData(val bookingReference: String, val ticketType: String, val tripId: Int?)

    data class Option(val name: String)
}
