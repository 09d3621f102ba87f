package recentlist;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the recent departure boards list and who is told when one is selected. Changes to
 * the items are passed to the adapter through the change callback it sets.
 */
public class RecentStationsDataSource {

    private final List<RecentStationDepartureBoard> items = new ArrayList<>();
    private final List<DepartureBoardSelectionListener> listeners = new ArrayList<>();
    private Runnable onChanged;

    public void registerListener(DepartureBoardSelectionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DepartureBoardSelectionListener listener) {
        listeners.remove(listener);
    }

    public void setItems(List<RecentStationDepartureBoard> boards) {
        items.clear();
        items.addAll(boards);
        if (onChanged != null) {
            onChanged.run();
        }
    }

    public int size() {
        return items.size();
    }

    public RecentStationDepartureBoard get(int position) {
        return items.get(position);
    }

    /** Tells every registered listener that the board at position was selected. */
    public void select(int position) {
        RecentStationDepartureBoard board = items.get(position);
        for (DepartureBoardSelectionListener listener : new ArrayList<>(listeners)) {
            listener.onDepartureBoardSelected(board);
        }
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
