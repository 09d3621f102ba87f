package seatlayout

import seatmodel.Seat

/**
 * Hears taps on the chosen seats listed under the seat map.
 */
interface SeatLayoutListener {
    fun onSeatTapped(seat: Seat)
}
