/*
 * Fills a journey summary row with its route and up to two reservation rows, one for the seat
 * reservation and one for the bike reservation. A row is shown only when its text is neither null
 * nor empty. Shown rows share the reservation action label, its highlight colour and its click
 * behaviour. Unless readOnly is set or the label is missing, tapping a row asks the optional
 * listener either to manage reservations or to report that they are unavailable.
 */
package app.booking.views

import ui.holder.BaseViewHolder
import android.view.View
import com.selridex.designcomponents.listview.ListItemSmallView
import com.firsthulltrains.R
import app.binding.JourneyDescriptionBinding
import app.ticketdetails.ReviewOrderItem
import app.ticketdetails.SelvoDorView

class JourneyDetailsViewHolder(
    private val binding: JourneyDescriptionBinding,
    private val readOnly: Boolean = false,
    private val listener: SelvoDorView? = null
) : BaseViewHolder<ReviewOrderItem.JourneyDetailsData>(binding.root) {

    /**
     * Picks one of four cases from which reservation texts are present; e.g. seat "A12" with a
     * null bike text takes the seat-only branch, which hides the bike row.
     */
    override fun bind(data: ReviewOrderItem.JourneyDetailsData) {

        binding.journeyDescriptionView.setRouteDetails(data.origin, data.journeyDate, data.departureTime, data.destination)

        // A recycled holder may keep the removed action end or the click handler of an earlier item.
        for (row in listOf(binding.seatReservationItemView, binding.bikeReservationItemView)) {
            // ACTION_LABEL is restored as the default here, so the NONE set further down applies
            // only to items that have no label.
            row.actionEnd = ListItemSmallView.ActionEnd.ACTION_LABEL
            row.setOnClickListener(null)
        }

        // A whitespace-only string counts as present here; only null and "" hide a row.
        if ((data.seatReservation != null && data.seatReservation != "") || (data.bikeReservation != null && data.bikeReservation != "")) {
            // Both texts are present: both rows are shown, each with the same label, highlight and
            // click behaviour.
            if (data.seatReservation != null && data.seatReservation != "" && data.bikeReservation != null && data.bikeReservation != "") {
                with(binding.seatReservationItemView) {
                    visibility = View.VISIBLE
                    setLine1Text(data.seatReservation)
                    actionLabel = data.reservationActionLabel
                    if (data.isActionHighlighted) {
                        setActionLabelColor(R.color.colorTertiary)
                    }
                    // No label removes the action end and leaves no click handler, since the loop
                    // above cleared it; a label in readOnly mode is shown but does not react to
                    // taps.
                    if (data.reservationActionLabel.isNullOrEmpty()) {
                        actionEnd = ListItemSmallView.ActionEnd.NONE
                    } else if (!readOnly) {
                        // A tap goes to onManageReservations only when reservations are not locked
                        // and can be managed, and to onReservationsUnavailable otherwise; with no
                        // listener, taps do nothing.
                        this.setClickListener { _ ->
                            if (!(!data.reservationsLocked && data.canManageReservations)) {
                                listener?.onReservationsUnavailable()
                            } else {
                                listener?.onManageReservations(data)
                            }
                        }
                    }
                }
                with(binding.bikeReservationItemView) {
                    visibility = View.VISIBLE
                    setLine1Text(data.bikeReservation)
                    actionLabel = data.reservationActionLabel
                    if (data.isActionHighlighted) {
                        setActionLabelColor(R.color.colorTertiary)
                    }
                    if (data.reservationActionLabel.isNullOrEmpty()) {
                        actionEnd = ListItemSmallView.ActionEnd.NONE
                    } else if (!readOnly) {
                        this.setClickListener { _ ->
                            if (!(!data.reservationsLocked && data.canManageReservations)) {
                                listener?.onReservationsUnavailable()
                            } else {
                                listener?.onManageReservations(data)
                            }
                        }
                    }
                }
            } else if (data.seatReservation != null && data.seatReservation != ""
            ) {
                // Only the seat text is present: the bike row is hidden and the seat row is set up
                // as in the case above.
                with(binding.bikeReservationItemView) {
                    visibility = View.GONE
                }
                with(binding.seatReservationItemView) {
                    visibility = View.VISIBLE
                    setLine1Text(data.seatReservation)
                    actionLabel = data.reservationActionLabel
                    if (data.isActionHighlighted) {
                        setActionLabelColor(R.color.colorTertiary)
                    }
                    if (data.reservationActionLabel.isNullOrEmpty()) {
                        actionEnd = ListItemSmallView.ActionEnd.NONE
                    } else if (!readOnly) {
                        this.setClickListener { _ ->
                            if (!(!data.reservationsLocked && data.canManageReservations)) {
                                listener?.onReservationsUnavailable()
                            } else {
                                listener?.onManageReservations(data)
                            }
                        }
                    }
                }
            } else if (data.bikeReservation != null && data.bikeReservation != ""
            ) {
                // Only the bike text is present, so the seat row is hidden instead.
                with(binding.seatReservationItemView) {
                    visibility = View.GONE
                }
                with(binding.bikeReservationItemView) {
                    visibility = View.VISIBLE
                    setLine1Text(data.bikeReservation)
                    actionLabel = data.reservationActionLabel
                    if (data.isActionHighlighted) {
                        setActionLabelColor(R.color.colorTertiary)
                    }
                    if (data.reservationActionLabel.isNullOrEmpty()) {
                        actionEnd = ListItemSmallView.ActionEnd.NONE
                    } else if (!readOnly) {
                        this.setClickListener { _ ->
                            if (!(!data.reservationsLocked && data.canManageReservations)) {
                                listener?.onReservationsUnavailable()
                            } else {
                                listener?.onManageReservations(data)
                            }
                        }
                    }
                }
            }
        } else {
            // Neither text is present: both rows are hidden, and the label and listener are not
            // touched.
            with(binding.seatReservationItemView) {
                visibility = View.GONE
            }
            with(binding.bikeReservationItemView) {
                visibility = View.GONE
            }
        }
    }
}
