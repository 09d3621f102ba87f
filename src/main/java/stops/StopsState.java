package stops;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCallingPoint;

import java.util.ArrayList;
import java.util.List;

/** The stops of the shown service and the one the user picked. */
public class StopsState {
    public final List<RailCallingPoint> stops = new ArrayList<>();
    public RailCallingPoint selected;
}
