package timeformat

/**
 * Texts of departure and arrival times for lists and their spoken descriptions.
 */
object DepartureTimeFormatter {
    /** Departure and arrival times as shown in a row, e.g. "09:05 - 11:40". */
    @JvmStatic
    fun formatShort(times: Pair<String, String>): String = "${times.first} - ${times.second}"

    /** Departure and arrival times in words, e.g. "Departs 09:05, arrives 11:40". */
    @JvmStatic
    fun formatLong(times: Pair<String, String>): String = "Departs ${times.first}, arrives ${times.second}"
}
