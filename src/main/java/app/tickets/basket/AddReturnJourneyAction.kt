/*
 * Function object that appends two return-journey rows to a review-order item list owned by the
 * caller. First it adds a summary row with the return-journey heading and an optional validity
 * text, then a row holding the departure and arrival. The Boolean it returns is the result of the
 * second add.
 */
package app.tickets.basket

import app.ticketdetails.ReviewOrderItem
import com.firsthulltrains.R
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import dates.DateFormatter

class AddReturnJourneyAction(
    private val fareData: FareData?,
    private val items: MutableList<ReviewOrderItem>,
    private val builder: ReviewOrderBuilder
) : (String, String) -> Boolean {

    override fun invoke(departure: String, arrival: String): Boolean {

        var validity: String? = DateFormatter.formatDate(fareData?.outwardDate, DateFormatter.displayDateFormat)
        val toDate = DateFormatter.formatDate(fareData?.validToDate, DateFormatter.displayDateFormat)

        // Shows a date range only when both dates are known and differ
        if (!validity.isNullOrEmpty() && !toDate.isNullOrEmpty()) {
            // If the outward date formats as X and the valid-to date as Y, the description becomes
            // "X to Y"; if both are X it stays "X"; if either is null or empty it is null.
            if (validity != toDate) validity = "$validity to $toDate"
        } else validity = null

        items.add(
            ReviewOrderItem.SummaryItem(
                builder.resources.getString(
                    R.string.ticket_details_return_journey
                ), description = validity
            )
        )
        return items.add(
            ReviewOrderItem.ReturnJourneyItem(
                departure = departure,
                arrival = arrival
            )
        )
    }
}
