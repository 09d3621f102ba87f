package menu

/**
 * Turns the chosen menu items into the ids a reservation request carries.
 */
object ScopeWrapper {

    /**
     * The ids of the selected items, in list order; null for a null list.
     */
    @JvmStatic
    fun wrap(items: List<ParentMenuItem>?): ArrayList<String>? =
        items?.let { selectedSeatIds(it, 0) }

    /**
     * The ids of the selected items from index start on; items without an id are skipped.
     */
    @JvmStatic
    fun selectedSeatIds(items: List<ParentMenuItem>, start: Int): ArrayList<String> {
        val ids = ArrayList<String>()
        items.drop(start).forEach { item ->
            val id = item.id
            if (item.isSelected && id != null) ids.add(id)
        }
        return ids
    }
}
