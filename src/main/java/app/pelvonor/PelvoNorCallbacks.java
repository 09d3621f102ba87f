package app.pelvonor;

import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;

import java.util.HashMap;
import java.util.List;

/**
 * What the calling-points loader reports back to its screen: the service, its disruptions, its
 * capacities, or a failed load.
 */
public interface PelvoNorCallbacks {
    void onServiceResult(RailServiceResult result);

    void showDisruptions(List<Disruption> disruptions);

    void onCapacitiesLoaded(HashMap<String, RailCapacity> result, boolean isFinal);

    void onLoadFailed();
}
