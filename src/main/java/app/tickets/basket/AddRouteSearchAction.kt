/*
 * Collects (coach, placeId) pairs into the caller's list, skipping any call where either string is
 * empty; duplicates are kept.
 */
package app.tickets.basket

class AddRouteSearchAction(
    private val list: MutableList<Pair<String, String>>
) : (String, String) -> Unit {

    override fun invoke(coach: String, placeId: String) {
        if (coach.isNotEmpty() && placeId.isNotEmpty()) {
            list.add(Pair(coach, placeId))
        }
    }
}
