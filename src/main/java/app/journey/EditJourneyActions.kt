package app.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.firsthulltrains.R

/**
 * The account directory's page on changing a booked journey: how to do it from the ticket.
 */
class EditJourneyActions : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_journey_actions, container, false)

    companion object {
        @JvmStatic
        fun newInstance(): EditJourneyActions = EditJourneyActions()
    }
}
