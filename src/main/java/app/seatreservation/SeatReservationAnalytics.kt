package app.seatreservation

/**
 * Analytics events of the seat reservation flow.
 */
interface SeatReservationAnalytics {
    fun trackSeatsReserved()

    fun trackSeatReservationCancelled()
}
