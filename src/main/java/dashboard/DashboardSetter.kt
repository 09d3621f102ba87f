package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.plan.dashboard.DashboardFragment
import com.firsthulltrains.R
import ui.WLPlanJourneyParentController

/**
 * The home screen of the journey planner: a way in to planning a journey, above the plan
 * dashboard (DashboardFragment) with its nearby stations, saved places and favourites.
 */
class DashboardSetter : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_setter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.dashboard_plan_journey).setOnClickListener {
            (parentFragment as? WLPlanJourneyParentController)?.showSearchForm()
        }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.dashboard_plan_container, DashboardFragment.newInstance())
                .commit()
        }
    }

    companion object {
        fun create() = DashboardSetter()
    }
}
