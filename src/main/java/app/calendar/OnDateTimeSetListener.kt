package app.calendar

import java.util.Calendar

/**
 * Hears the date and time confirmed in TimePickerDialog; filterFlag is true for "arrive by".
 */
fun interface OnDateTimeSetListener {
    fun onDateTimeSet(calendar: Calendar?, filterFlag: Boolean)
}
