/*
 * Shows the rows of the review-order list: each holder looks its TextViews up by id in bind and
 * fills them from its item, keeping nothing between binds. Optional parts join only their non-null
 * pieces. The leg row also shows or hides its seat parts and connects the seat action to a
 * listener when it can.
 */
package app.booking.views

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.ticketdetails.ReviewOrderItem
import com.firsthulltrains.R
import ui.holder.BaseViewHolder

/** A ticket of the order: its name, where it may be used and the link to its conditions. */
class TicketViewHolder(view: View) : BaseViewHolder<ReviewOrderItem.TicketItem>(view) {
    override fun bind(item: ReviewOrderItem.TicketItem) {
        itemView.findViewById<TextView>(R.id.review_order_ticket_name).text = item.ticketName
        itemView.findViewById<TextView>(R.id.review_order_ticket_description).text = item.description
        itemView.findViewById<TextView>(R.id.review_order_ticket_link).text = item.linkText
    }
}

/** The stations and dates a season ticket is valid between. */
class ValidityRangeViewHolder(view: View) : BaseViewHolder<ReviewOrderItem.ValidityRangeItem>(view) {
    override fun bind(item: ReviewOrderItem.ValidityRangeItem) {
        // Joins only the stations that are present, so from "Leeds" and to "Hull" gives "Leeds -
        // Hull", and a missing "to" gives just "Leeds" with no dash.
        itemView.findViewById<TextView>(R.id.review_order_validity_stations).text = listOfNotNull(item.from, item.to).joinToString(" - ")
        itemView.findViewById<TextView>(R.id.review_order_validity_dates).text = "${item.startDate} - ${item.endDate}"
    }
}

/** One leg: its departure and arrival, its seat reservations and their action. */
class LegViewHolder(view: View, private val listener: app.ticketdetails.SelvoDorView? = null) : BaseViewHolder<ReviewOrderItem.LegItem>(view) {
    override fun bind(item: ReviewOrderItem.LegItem) {
        // Time and station are joined by a space, and a missing one is dropped, so "09:30" with a
        // null station shows "09:30".
        itemView.findViewById<TextView>(R.id.review_order_leg_departure).text = listOfNotNull(item.departureTime, item.departureStation).joinToString(" ")
        itemView.findViewById<TextView>(R.id.review_order_leg_arrival).text = listOfNotNull(item.arrivalTime, item.arrivalStation).joinToString(" ")
        val seats = itemView.findViewById<TextView>(R.id.review_order_leg_seats)
        seats.text = item.seatDescription
        // The seat text is hidden when there is no description, so an empty line takes no space.
        seats.isVisible = item.seatDescription != null
        val action = itemView.findViewById<TextView>(R.id.review_order_leg_seat_action)
        action.text = item.displaySeatTitle
        // The action shows only when the item asks for a seat choice and has a title to show.
        action.isVisible = item.showChooseSeat && item.displaySeatTitle != null
        val actions = listener as? com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView.ActionListener
        val data = item.journeyData
        // Sets the click every time the row is bound, and clears it when there is no action
        // listener or no journey data, so a reused row never keeps an earlier leg's handler.
        action.setOnClickListener(if (actions == null || data == null) null else View.OnClickListener { actions.onSeatPickerRequested(data) })
    }
}

/** The link that adds (or shows) the return journey. */
class ReturnJourneyViewHolder(view: View) : BaseViewHolder<ReviewOrderItem.ReturnJourneyItem>(view) {
    override fun bind(item: ReviewOrderItem.ReturnJourneyItem) {
        itemView.findViewById<TextView>(R.id.review_order_return_journey_label).text = item.labelText
    }
}
