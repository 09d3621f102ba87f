package app.seatreservation

/**
 * Analytics events of the seat reservation flow.
 */
interface SeatReservationAnalytics {
    fun trackSeatsReserved()

    fun trackSeatReservationCancelled()

    /** The seat options screen was shown. */
    fun trackScreenView()

    /** The seat options screen showed this error. */
    fun trackError(message: String)
}
