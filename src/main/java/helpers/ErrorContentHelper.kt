package helpers

/**
 * Null-safe helpers: each runs its block only when every value it is given is present.
 */
object ErrorContentHelper {
    /**
     * Runs [block] with the leg's direction and its passenger count when both are known; returns
     * whether it ran.
     */
    @JvmStatic
    fun selectCoach(direction: String?, passengerCount: Int?, block: (String, Int) -> Unit): Boolean {
        if (direction == null || passengerCount == null) {
            return false
        }
        block(direction, passengerCount)
        return true
    }

    /**
     * Runs [block] with the ticket service and its reservation data when both are known; returns
     * what it gave, or null when it did not run.
     */
    @JvmStatic
    fun <A, B, R> withTicketErrorHandling(ticketService: A?, reservationData: B?, block: (A, B) -> R): R? {
        if (ticketService == null || reservationData == null) {
            return null
        }
        return block(ticketService, reservationData)
    }

    /** Runs [block] with both values when both are present; returns whether it ran. */
    @JvmStatic
    fun <A, B> collect(first: A?, second: B?, block: (A, B) -> Unit): Boolean {
        if (first == null || second == null) {
            return false
        }
        block(first, second)
        return true
    }

    /**
     * Runs [block] with a travelcard's formatted cost, ticket count and description when all three
     * are known; returns whether it ran.
     */
    /** Runs block with the three values when none is null; null otherwise. */
    @JvmStatic
    fun <A, B, C, R> safeLet(first: A?, second: B?, third: C?, block: (A, B, C) -> R): R? {
        if (first == null || second == null || third == null) {
            return null
        }
        return block(first, second, third)
    }

    /** Runs block with the four values when none is null; null otherwise. */
    @JvmStatic
    fun <A, B, C, D, R> safeLet(first: A?, second: B?, third: C?, fourth: D?, block: (A, B, C, D) -> R): R? =
        if (first == null || second == null || third == null || fourth == null) null else block(first, second, third, fourth)

    /** Runs block with the three values when all are set; null otherwise. */
    @JvmStatic
    fun <A, B, C, R> ifAllNotNull(first: A?, second: B?, third: C?, block: (A, B, C) -> R): R? =
        safeLet(first, second, third, block)

    @JvmStatic
    fun collectTravelcard(cost: String?, count: Int?, description: String?, block: (String, Int, String) -> Unit): Boolean {
        if (cost == null || count == null || description == null) {
            return false
        }
        block(cost, count, description)
        return true
    }
}
