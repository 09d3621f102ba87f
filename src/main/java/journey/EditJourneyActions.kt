package journey

/**
 * Helpers shared by the journey screens.
 */
object EditJourneyActions {

    /**
     * Runs block with the three values when none is null; returns its result, else null.
     */
    inline fun <A : Any, B : Any, C : Any, R> safeLet(first: A?, second: B?, third: C?, block: (A, B, C) -> R): R? =
        if (first != null && second != null && third != null) block(first, second, third) else null
}
