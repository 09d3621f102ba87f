/*
 * Holds the seat list, the listener, the message callback and a set of (coach, seat number) pairs
 * to highlight. Each setter replaces its part and calls render, which rebuilds every row. The view
 * never edits its own list: a tapped seat leaves only when the caller passes a new list to
 * setSeatDetails.
 */
package seatlayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.firsthulltrains.R
import seatdetails.SeatDetails.SeatData
import seatmodel.Coach
import seatmodel.Seat

/**
 * Lists the chosen seats under the seat map, one row each. Seats in the shown coach are
 * highlighted; tapping a row hands its seat to the listener (which removes it from the choice).
 */
class SeatLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var seats: List<SeatData> = emptyList()
    private var highlighted: Set<Pair<String, String>> = emptySet()
    private var listener: SeatLayoutListener? = null
    private var onMessage: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setSeatDetails(seatDetails: List<SeatData>, listener: SeatLayoutListener, onMessage: (String) -> Unit) {
        this.seats = seatDetails
        this.listener = listener
        this.onMessage = onMessage
        render()
    }

    fun hasSelection(): Boolean = seats.isNotEmpty()

    fun getSeatsData(): List<SeatData> = seats

    fun highlightSeat(coach: Coach, seat: Seat) {
        // Replaces any earlier highlight with this single seat; the pair uses coach.id, so it only
        // matches a row whose seat's coach value equals that id.
        highlighted = setOf(coach.id to seat.number)
        render()
    }

    fun highlightSeats(seats: List<Seat>) {
        highlighted = seats.map { it.coach to it.number }.toSet()
        render()
    }

    private fun render() {
        // Removing every row first keeps each render from stacking a second copy of the list.
        removeAllViews()
        seats.forEach { data ->
            val row = TextView(context)
            row.text = context.getString(R.string.seat_picker_seat_row, data.coachName, data.number, data.description)
            row.minHeight = resources.getDimensionPixelSize(R.dimen.seat_picker_row_height)
            val isHighlighted = (data.coach to data.number) in highlighted
            row.setTypeface(null, if (isHighlighted) Typeface.BOLD else Typeface.NORMAL)
            if (isHighlighted) {
                row.setBackgroundColor(ContextCompat.getColor(context, R.color.seat_picker_highlight))
            }
            // The listener hears first, then the removal message is both announced and passed to
            // onMessage; the row itself stays until the list is set again.
            row.setOnClickListener {
                listener?.onSeatTapped(data.seat)
                val message = context.getString(R.string.seat_picker_seat_removed, data.number, data.coachName)
                announceForAccessibility(message)
                onMessage?.invoke(message)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
