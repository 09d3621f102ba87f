package seatmodel

/**
 * One coach of the train, with its seats. An unavailable coach takes no reservations.
 */
data class Coach(
    val id: String,
    val name: String,
    val seats: List<Seat>,
    val available: Boolean = true,
    val firstClass: Boolean = false,
    /** Why the coach can't be picked, when it is unavailable. */
    val unavailableReason: String? = null,
) {
    fun findSeat(number: String): Seat? = seats.firstOrNull { it.number == number }
}
