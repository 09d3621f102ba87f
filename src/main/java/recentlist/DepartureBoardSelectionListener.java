package recentlist;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

/** Told when the user picks one of the recent departure boards. */
public interface DepartureBoardSelectionListener {
    void onDepartureBoardSelected(RecentStationDepartureBoard selectedItem);
}
