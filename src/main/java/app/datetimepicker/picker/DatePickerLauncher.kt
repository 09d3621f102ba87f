/*
 * Opens the material calendar between minDate (today when null) and maxDate, and hands the picked
 * day to onDateSelected. Days go to the picker as midnight UTC and come back the same way.
 */
package app.datetimepicker.picker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * Opens the material calendar between minDate (today when null) and maxDate and hands the picked
 * day to onDateSelected.
 */
class DatePickerLauncher(
    private val onDateSelected: (Calendar) -> Unit,
    private val fragmentManager: FragmentManager?,
    private val themeRes: Int,
    private val title: String?,
    private val minDate: Calendar?,
    private val maxDate: Calendar?,
    private val selectedDate: Calendar?
) {

    fun show() {
        // Without a fragment manager nothing is shown.
        val fm = fragmentManager ?: return
        val start = utcDay(minDate ?: Calendar.getInstance())
        val constraints = CalendarConstraints.Builder()
            .setStart(start)
            .setValidator(DateValidatorPointForward.from(start))
        maxDate?.let { constraints.setEnd(utcDay(it)) }
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTheme(themeRes)
            .setCalendarConstraints(constraints.build())
            .setSelection(utcDay(selectedDate ?: minDate ?: Calendar.getInstance()))
        if (!title.isNullOrEmpty()) builder.setTitleText(title)
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { selection ->
            // The picker's selection is midnight UTC of the picked day.
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.timeInMillis = selection
            val picked = Calendar.getInstance()
            // Only the date fields change, so the result keeps the current local time of day.
            picked.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
            onDateSelected(picked)
        }
        picker.show(fm, "date_picker")
    }

    private fun utcDay(date: Calendar): Long {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // clear zeroes the time fields, so local 21 Dec 23:30 becomes 21 Dec 00:00 UTC in any time
        // zone.
        utc.clear()
        utc.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        return utc.timeInMillis
    }
}
