package bikepresentation

import javax.inject.Inject

/**
 * The bike counter of the reservation screen: the spaces the basket holds, the spaces the train
 * offers, and the count asked for that the backend has not confirmed yet.
 */
class BikeReservationState @Inject constructor() {
    var reservedCount: Int = 0
    var availableCount: Int = 0
    var requestedCount: Int? = null

    val canDecrease: Boolean get() = reservedCount > 0
    val canIncrease: Boolean get() = reservedCount < availableCount
}
