package coachstate

import seatmodel.Coach

/**
 * The coach picker's view of one coach: whether it is the one shown and how many of the chosen
 * seats are in it.
 */
data class CoachState(
    val coach: Coach,
    val selected: Boolean,
    val selectedSeatCount: Int,
)
