package app.main;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.disruption.list.DisruptionListFragment;
import planroute.PlanRouteFragment;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.Disruption;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * What the calling-points screen asks of the activity that hosts it: the disruptions open in the
 * disruption list, and a re-plan opens the route results for the journey (from now), each over
 * the current screen.
 */
public class ParentController {

    private final Activity activity;

    @Inject
    public ParentController(Activity activity) {
        this.activity = activity;
    }

    public void openDisruptions(List<Disruption> disruptions) {
        if (disruptions == null || disruptions.isEmpty()) return;
        show(DisruptionListFragment.newInstance(disruptions));
    }

    public void planJourney(String origin, String destination, Date date, String title) {
        FirstGroupLocation start = new FirstGroupLocation(origin);
        FirstGroupLocation end = new FirstGroupLocation(title != null ? title : destination, destination);
        show(PlanRouteFragment.newInstance(start, end));
    }

    private void show(Fragment fragment) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
