package app.datetimepicker

import java.util.Calendar

/**
 * What the time picker's presentation reports back to TimePickerDialog.
 */
interface TimePickerCallbacks {
    fun resetToNow()

    /** month counts from 0, as Calendar.MONTH does. */
    fun onDateSet(year: Int, month: Int, day: Int)

    fun onTimeSet(hours: Int, minutes: Int)

    fun onTimeCleared()

    /** The "arrive by" choice (filter on). */
    fun onFilterEnabled()

    /** The "leave at" choice (filter off). */
    fun onFilterDisabled()

    fun onConfirm()

    fun showDatePicker(title: String?, targetDate: Calendar, minDate: Calendar?, maxDate: Calendar?)

    fun positionDialogAtBottom()
}
