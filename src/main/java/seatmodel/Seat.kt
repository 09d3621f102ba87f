package seatmodel

/**
 * One seat of a coach, placed on the coach's grid by [row] and [column].
 */
data class Seat(
    val coach: String,
    val number: String,
    val row: Int,
    val column: Int,
    val available: Boolean = true,
    val window: Boolean = false,
    val table: Boolean = false,
    /** A wheelchair or assisted-travel place, which needs booking with passenger assist. */
    val assisted: Boolean = false,
) {
    /** A short description, e.g. "Window, table". */
    fun description(): String = listOfNotNull(
        if (window) "Window" else "Aisle",
        if (table) "table" else null,
        if (assisted) "wheelchair space" else null,
    ).joinToString(", ")
}
