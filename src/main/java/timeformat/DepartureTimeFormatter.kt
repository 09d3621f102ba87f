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

    /** Clock time of a departure given in epoch seconds, e.g. "09:05" (or "09:05:30" with seconds). */
    @JvmStatic
    fun formatAbsoluteTime(epochSeconds: Long, withSeconds: Boolean): String =
        java.text.SimpleDateFormat(if (withSeconds) "HH:mm:ss" else "HH:mm", java.util.Locale.UK)
            .format(java.util.Date(epochSeconds * 1000))

    /** Minutes until a departure given in epoch seconds, e.g. "5 min"; "Due" within the minute. */
    @JvmStatic
    fun formatCountdown(epochSeconds: Long): String = formatCountdown(epochSeconds, System.currentTimeMillis())

    @JvmStatic
    fun formatCountdown(epochSeconds: Long, nowMillis: Long): String {
        val minutes = (epochSeconds * 1000 - nowMillis) / 60_000
        return if (minutes < 1) "Due" else "$minutes min"
    }

    /** The first [max] following departures (epoch seconds) as minutes from now, e.g. "Then 12, 27, 42 min". */
    @JvmStatic
    fun formatNext(next: List<Long>, max: Int): String = formatNext(next, max, System.currentTimeMillis())

    @JvmStatic
    fun formatNext(next: List<Long>, max: Int, nowMillis: Long): String =
        "Then " + next.take(max).joinToString(", ") { maxOf(0L, (it * 1000 - nowMillis) / 60_000).toString() } + " min"
}
