package coach

import seatmodel.Coach
import seatmodel.Seat

/**
 * The seat map of one leg's train that the review screen hands to the seat picker: its coaches and
 * the seats already reserved on it.
 */
data class CoachData(
    val direction: String,
    val coaches: List<Coach>,
    val reservedSeats: List<Seat> = emptyList(),
) {
    fun findCoach(id: String): Coach? = coaches.firstOrNull { it.id == id }
}
