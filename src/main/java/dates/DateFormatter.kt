package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats the backend's date-times ("yyyy-MM-dd'T'HH:mm:ss", or a plain "yyyy-MM-dd" date) for
 * display.
 */
object DateFormatter {
    /** A day, e.g. "Tue 14 Mar 2023". */
    const val DEFAULT_FORMAT = "EEE d MMM yyyy"

    /** A time of day, e.g. "09:05". */
    const val TIME_FORMAT = "HH:mm"

    /** A date alone, as the confirmation shows it. */
    const val DATE_FORMAT = DEFAULT_FORMAT

    /** A date-time as the backend's requests take it, e.g. "2023-03-14T09:05:00". */
    const val REQUEST_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

    private val INPUT_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /** [date] in [format]; null when it is missing or not a date-time the backend writes. */
    @JvmStatic
    fun format(date: String?, format: String): String? =
        parse(date)?.let { SimpleDateFormat(format, Locale.UK).format(it) }

    /** A day as the basket shows it, e.g. "Tue 14 Mar 2023". */
    const val displayDateFormat = DEFAULT_FORMAT

    /** [date] in [format]; null when it is missing or not a date-time the backend writes. */
    @JvmStatic
    fun formatDate(date: String?, format: String): String? = format(date, format)

    /** [date] in [format]. */
    @JvmStatic
    fun format(date: Date, format: String): String = SimpleDateFormat(format, Locale.UK).format(date)

    /** The departure and arrival times of a journey as times of day, e.g. "09:05" and "11:40". */
    @JvmStatic
    fun journeyTimes(departure: String, arrival: String): Pair<String, String> =
        Pair(format(departure, TIME_FORMAT) ?: departure, format(arrival, TIME_FORMAT) ?: arrival)

    private fun parse(date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        for (pattern in INPUT_FORMATS) {
            try {
                return SimpleDateFormat(pattern, Locale.UK).parse(date)
            } catch (e: ParseException) {
            }
        }
        return null
    }
}
