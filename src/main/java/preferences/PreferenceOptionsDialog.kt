/*
 * Builds a plain vertical list in code: a title, one CheckBox per option passed in the arguments,
 * and a toggle button. The choice lives in the selected set, not in the boxes. That set outlives
 * view recreation and is saved in onSaveInstanceState. Each box's listener updates the set and
 * relabels the toggle. The toggle ticks every box while any option is unticked and clears them all
 * otherwise. The host reads the result through getSelectedFactors and isAnySelected.
 */
package preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.firsthulltrains.R

/**
 * The contact preferences offered at registration: one tick box per option and a button that
 * selects them all, or clears them all once all are selected. Shown inside a container of the
 * registration form, which reads the choice when the form is sent.
 */
class PreferenceOptionsDialog : Fragment() {

    companion object {
        private const val ARG_FACTORS = "factors"
        private const val ARG_SELECT_ALL = "select_all"
        private const val ARG_DESELECT_ALL = "deselect_all"
        private const val STATE_SELECTED = "selected"

        /**
         * The options and both toggle labels go into the arguments, so they are restored with the
         * fragment and not held in fields.
         */
        fun newInstance(factors: List<String>, selectAllText: String, deselectAllText: String) =
            PreferenceOptionsDialog().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_FACTORS, ArrayList(factors))
                    putString(ARG_SELECT_ALL, selectAllText)
                    putString(ARG_DESELECT_ALL, deselectAllText)
                }
            }
    }

    /**
     * Read from the arguments on each access; empty when no arguments were set.
     */
    private val factors: List<String>
        get() = arguments?.getStringArrayList(ARG_FACTORS).orEmpty()

    /**
     * A set holds each option at most once; the order offered comes from factors, not from this
     * set.
     */
    private val selected = LinkedHashSet<String>()
    private val boxes = ArrayList<CheckBox>()
    private var toggleButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before onCreateView runs, so the new boxes are ticked from it.
        savedInstanceState?.getStringArrayList(STATE_SELECTED)?.let { selected.addAll(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(context).apply { setText(R.string.registration_preferences_title) })
        // Without this, boxes from a previous view would stay in the list and be toggled as well.
        boxes.clear()
        factors.forEach { factor ->
            val box = CheckBox(context).apply {
                text = factor
                // Set before the listener is attached, so restoring the tick does not run it.
                isChecked = factor in selected
                setOnCheckedChangeListener { _, checked ->
                    if (checked) selected.add(factor) else selected.remove(factor)
                    updateToggle()
                }
            }
            boxes.add(box)
            layout.addView(box)
        }
        val button = Button(context).apply {
            setOnClickListener {
                // With 2 of 3 ticked, 2 < 3, so all are ticked. With 3 of 3 ticked, all are
                // cleared. Each box that changes fires its listener, which updates selected and
                // the label.
                val selectAll = selected.size < factors.size
                boxes.forEach { it.isChecked = selectAll }
            }
        }
        toggleButton = button
        layout.addView(button)
        updateToggle()
        return layout
    }

    /**
     * Drops the old views; selected stays, so the choice survives the view being rebuilt.
     */
    override fun onDestroyView() {
        boxes.clear()
        toggleButton = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(STATE_SELECTED, ArrayList(selected))
    }

    private fun updateToggle() {
        // False when there are no options, so the button then offers select all. For example, 3
        // options with 3 selected gives the deselect label.
        val allSelected = factors.isNotEmpty() && selected.size == factors.size
        toggleButton?.text = arguments?.getString(if (allSelected) ARG_DESELECT_ALL else ARG_SELECT_ALL)
    }

    /** The options ticked, in the order offered. */
    fun getSelectedFactors(): List<String> = factors.filter { it in selected }

    /**
     * Reads the set, so it answers even while no view exists.
     */
    fun isAnySelected(): Boolean = selected.isNotEmpty()
}
