/*
 * Lays out a previous button, a centred coach name that takes the spare width, and a next button
 * in one row. The list given to setState decides which buttons are enabled, from the position of
 * the first coach marked selected. A press does not move the selection itself. It sends the
 * neighbouring coach's state, marked selected, to the listener, and the buttons change only when
 * the caller passes a new list back to setState.
 */
package coachpicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import coachstate.CoachState
import com.firsthulltrains.R

/**
 * Steps through the train's coaches: a previous button, the shown coach's name and a next button.
 * Each step tells the listener which coach is now shown.
 */
class CoachPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val previousButton = Button(context)
    private val nameView = TextView(context)
    private val nextButton = Button(context)
    private var listener: CoachPickerListener.SeatPickerCallbacks? = null
    private var states: List<CoachState> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        previousButton.id = R.id.coach_picker_previous
        previousButton.text = context.getString(R.string.seat_picker_previous_coach)
        nextButton.id = R.id.coach_picker_next
        nextButton.text = context.getString(R.string.seat_picker_next_coach)
        nameView.id = R.id.coach_picker_name
        nameView.gravity = Gravity.CENTER
        addView(previousButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(nextButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        previousButton.setOnClickListener { step(-1) }
        nextButton.setOnClickListener { step(1) }
        // With no coaches yet the selected index is -1, so both buttons start disabled.
        updateButtons()
    }

    fun setListener(listener: CoachPickerListener.SeatPickerCallbacks?) {
        this.listener = listener
    }

    fun setState(state: List<CoachState>) {
        states = state
        updateButtons()
    }

    fun setCoachName(name: String?) {
        nameView.text = name ?: ""
    }

    private fun selectedIndex(): Int = states.indexOfFirst { it.selected }

    private fun step(delta: Int) {
        val target = selectedIndex() + delta
        // For example, with three coaches and the second selected, delta 1 gives target 2 and the
        // third coach is reported. From the last coach the target falls outside the list and
        // nothing is sent.
        if (target in states.indices) {
            listener?.onCoachStateChanged(states[target].copy(selected = true))
        }
    }

    private fun updateButtons() {
        val index = selectedIndex()
        previousButton.isEnabled = index > 0
        nextButton.isEnabled = index >= 0 && index < states.size - 1
    }
}
