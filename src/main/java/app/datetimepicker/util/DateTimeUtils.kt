package app.datetimepicker.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date helpers of the date/time picker.
 */
object DateTimeUtils {

    fun now(): Calendar = Calendar.getInstance()

    /** The existing ticket's date and time, e.g. "Mon 21 Dec 2026, 09:30"; empty when there is none. */
    fun formatExistingTicket(date: Calendar?): String =
        date?.let { SimpleDateFormat("EEE d MMM yyyy, HH:mm", Locale.UK).format(it.time) } ?: ""
}
