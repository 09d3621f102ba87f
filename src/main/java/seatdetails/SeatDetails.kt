package seatdetails

import seatmodel.Seat

/**
 * The seats chosen in the seat picker, one [SeatData] per passenger.
 */
data class SeatDetails(val seats: List<SeatData>) {

    /** One chosen seat: its coach's name, the seat and its description. */
    data class SeatData(
        val coachName: String,
        val seat: Seat,
        val description: String = seat.description(),
    ) {
        val coach: String get() = seat.coach
        val number: String get() = seat.number
    }
}
