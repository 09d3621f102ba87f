/*
 * Keeps a count between zero and a maximum given at creation, restores it from saved state after
 * recreation, and redraws the label and buttons after each change. Done posts the count as a
 * fragment result to the parent's fragment manager, then asks the parent to close this screen if
 * it is a WLPlanJourneyParentController.
 */
package passengers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.firsthulltrains.R
import ui.WLPlanJourneyParentController

/**
 * Sets how many railcards the passengers hold, from none up to one per passenger. Done hands the
 * count back under RESULT_KEY and closes the screen.
 */
class RailcardFragment : Fragment() {

    private var count = 0
    private var max = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        max = requireArguments().getInt(ARG_MAX)
        // Saved state wins over the starting argument, and either one is clamped: a start of 5
        // with max 3 gives 3.
        count = (savedInstanceState ?: requireArguments()).getInt(ARG_COUNT).coerceIn(0, max)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_railcard, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.railcard_minus).setOnClickListener { setCount(count - 1) }
        view.requireViewById<View>(R.id.railcard_plus).setOnClickListener { setCount(count + 1) }
        view.requireViewById<View>(R.id.railcard_done).setOnClickListener {
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf(RESULT_COUNT to count))
            (parentFragment as? WLPlanJourneyParentController)?.onFragmentClosed()
        }
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_COUNT, count)
    }

    private fun setCount(value: Int) {
        // Values outside 0..max are ignored, so taps past either end change nothing.
        if (value in 0..max) {
            count = value
            render()
        }
    }

    private fun render() {
        // Nothing is drawn before the view exists; onViewCreated calls this once it does.
        val view = view ?: return
        view.requireViewById<TextView>(R.id.railcard_count).text = getString(R.string.railcard_count, count, max)
        // With max 2, count 0 disables minus and count 2 disables plus; max 0 disables both.
        view.requireViewById<View>(R.id.railcard_minus).isEnabled = count > 0
        view.requireViewById<View>(R.id.railcard_plus).isEnabled = count < max
    }

    companion object {
        const val RESULT_KEY = "railcard_count_result"
        const val RESULT_COUNT = "count"
        private const val ARG_COUNT = "count"
        private const val ARG_MAX = "max"

        /**
         * The first argument is the starting count and the second is the maximum.
         */
        fun create(allOumCount: Int, maxOutboundPassengers: Int) = RailcardFragment().apply {
            arguments = bundleOf(ARG_COUNT to allOumCount, ARG_MAX to maxOutboundPassengers)
        }
    }
}
