package app.calendar

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Calendar helpers; format and parse use one pattern, so parse reads back what format wrote.
 */
object Calendars {

    private const val PATTERN = "yyyy-MM-dd'T'HH:mm"

    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()

    @JvmStatic
    fun format(calendar: Calendar): String =
        SimpleDateFormat(PATTERN, Locale.UK).format(calendar.time)

    /** Null when the text is not in the pattern. */
    @JvmStatic
    fun parse(text: String?): Calendar? {
        if (text == null) return null
        return try {
            val date = SimpleDateFormat(PATTERN, Locale.UK).parse(text) ?: return null
            Calendar.getInstance().apply { time = date }
        } catch (e: ParseException) {
            null
        }
    }
}
