package datepicker

import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import app.datetimepicker.picker.DatePickerLauncher
import java.util.Calendar

/**
 * A date picker dialog (the material calendar in the given theme) that opens on targetDate, lets
 * the user pick a day from minDate to maxDate and hands the picked day to onDateSelected. Nothing
 * is shown without a fragment manager.
 */
class DatePickerHelper(
    private val onDateSelected: (Calendar) -> Unit,
    private val fragmentManager: FragmentManager?,
    @StyleRes private val themeRes: Int,
    private val title: String?,
    private val targetDate: Calendar?,
    private val minDate: Calendar?,
    private val maxDate: Calendar?
) {

    fun show() {
        DatePickerLauncher(onDateSelected, fragmentManager, themeRes, title, minDate, maxDate, targetDate).show()
    }
}
