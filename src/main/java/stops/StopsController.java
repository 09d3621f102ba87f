/*
 * Wraps a shared StopsState. Replacing the stops keeps the selection only if the new list still
 * contains it, and getStops returns the state's own list rather than a copy.
 */
package stops;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCallingPoint;

import java.util.List;

/** Keeps the shown stops in a StopsState and which of them is picked. */
public class StopsController {
    private final StopsState state;

    public StopsController(StopsState state) {
        this.state = state;
    }

    public void setStops(List<RailCallingPoint> stops) {
        state.stops.clear();
        if (stops != null) state.stops.addAll(stops);
        // contains uses the stops' equals; a null stops list leaves the list empty.
        if (!state.stops.contains(state.selected)) state.selected = null;
    }

    public List<RailCallingPoint> getStops() {
        return state.stops;
    }

    public void select(RailCallingPoint stop) {
        state.selected = stop;
    }

    public RailCallingPoint getSelected() {
        return state.selected;
    }

    public boolean hasStops() {
        return !state.stops.isEmpty();
    }
}
