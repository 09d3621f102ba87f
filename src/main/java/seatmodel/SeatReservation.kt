package seatmodel

/**
 * The seats reserved for one leg of the journey ("outward" or "return").
 */
data class SeatReservation(
    val direction: String,
    val seats: List<Seat> = emptyList(),
)
