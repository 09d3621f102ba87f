package app.datetimepicker.util

import java.util.Calendar

/**
 * Hears the date and time confirmed in DateTimePickerFragment; departAfter is true when the
 * "depart after" tab was selected.
 */
fun interface DateSelectionListener {
    fun onDateTimeConfirmed(dateTime: Calendar, departAfter: Boolean)
}
