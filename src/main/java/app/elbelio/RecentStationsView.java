/*
 * Display contract for recent departure boards; implementers also receive the view-created
 * callback from ViewCreatedListener.
 */
package app.elbelio;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.List;

import app.search.ViewCreatedListener;

public interface RecentStationsView extends ViewCreatedListener {
    void showRecentDepartureBoards(List<RecentStationDepartureBoard> recentDepartureBoards);
}
