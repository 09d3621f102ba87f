/*
 * Builds a dialog of two side-by-side number pickers, month then year, and reports the chosen pair
 * to a DatePickerDialog listener when OK is pressed. The caller sets the title and the listener
 * before the dialog is shown, and onCreateDialog reads both. The title resource survives
 * recreation through the saved state, while the listener lives only in its field.
 */
package dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * Picks a month and a year (from this year on, e.g. a card's expiry date). OK hands the listener
 * the year, the month counted from 1 and day 1; the listener gets no DatePicker.
 */
class MonthYearPickerDialog : DialogFragment() {

    companion object {
        /**
         * The year picker spans this year and the 20 years after it, 21 values in all.
         */
        private const val YEARS_AHEAD = 20
        private const val STATE_TITLE = "title"
    }

    /**
     * 0 stands for no title, and onCreateDialog then sets none.
     */
    @StringRes
    private var titleRes: Int = 0
    private var listener: DatePickerDialog.OnDateSetListener? = null

    fun setListTitle(@StringRes titleRes: Int) {
        this.titleRes = titleRes
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { titleRes = it.getInt(STATE_TITLE) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_TITLE, titleRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val calendar = Calendar.getInstance()
        val thisYear = calendar.get(Calendar.YEAR)
        val monthPicker = NumberPicker(context).apply {
            minValue = 1
            maxValue = 12
            // Calendar months run from 0 to 11, so adding 1 fits the picker's 1 to 12 range, e.g.
            // MONTH 0 shows as 1.
            value = calendar.get(Calendar.MONTH) + 1
        }
        val yearPicker = NumberPicker(context).apply {
            minValue = thisYear
            maxValue = thisYear + YEARS_AHEAD
            value = thisYear
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(monthPicker)
            addView(yearPicker)
        }
        // DatePickerDialog reports months as 0 to 11, but OK here passes the picker's 1 to 12
        // value as is. Cancel only closes the dialog.
        val builder = AlertDialog.Builder(context)
            .setView(layout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onDateSet(null, yearPicker.value, monthPicker.value, 1)
            }
            .setNegativeButton(android.R.string.cancel, null)
        if (titleRes != 0) builder.setTitle(titleRes)
        return builder.create()
    }
}
