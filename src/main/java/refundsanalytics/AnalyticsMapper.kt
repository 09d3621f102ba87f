package refundsanalytics

import refundsanalytics.RefundsAnalytics.Option
import refundsanalytics.RefundsAnalytics.TicketData

/** Turns the refund flow's data into the params of its analytics events. */
object AnalyticsMapper {

    fun ticketDataParams(ticketData: TicketData): Map<String, String> = listOfNotNull(
        "booking_reference" to ticketData.bookingReference,
        "ticket_type" to ticketData.ticketType,
        ticketData.tripId?.let { "trip_id" to it.toString() }
    ).toMap()

    fun optionParams(option: Option): Map<String, String> = mapOf("refund_option" to option.name)
}
