package realtime;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.transport.TicketBackendApi;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesTimetable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;

/**
 * Puts the tab's content (the departure list of the selected stop, or a departure's calling-points
 * map) into its container, and loads the calling points of a selected departure.
 */
public class RealtimeController {

    static final String TAG_CONTENT = "realtime_content";
    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /** Shows the departure list, replacing whatever the container held. */
    public void showDepartures(FragmentManager fragmentManager, int containerId, Fragment departures) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fragmentManager.beginTransaction()
                .replace(containerId, departures, TAG_CONTENT)
                .commitNow();
    }

    /**
     * Shows a departure's calling-points map over the departure list; back returns to the list.
     * The map may arrive after the app went to the background: it is then shown on return.
     */
    public void showCallingPoints(FragmentManager fragmentManager, int containerId, Fragment map) {
        fragmentManager.beginTransaction()
                .replace(containerId, map, TAG_CONTENT)
                .addToBackStack(TAG_CONTENT)
                .commitAllowingStateLoss();
    }

    /** The content now shown, or null. */
    public Fragment currentDepartures(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(TAG_CONTENT);
    }

    /**
     * The calling points of the bus of a departure row (live or timetable) at stopCode. A live
     * departure without an estimate is looked up from now. Anything else gives an empty result.
     */
    public Observable<BusDalreNiaData> loadCallingPoints(TicketBackendApi api, String stopCode, Object departure) {
        String line;
        String direction;
        String operator;
        String time;
        if (departure instanceof ZenlaNexDataAttributesLive) {
            ZenlaNexDataAttributesLive live = (ZenlaNexDataAttributesLive) departure;
            line = live.getLine();
            direction = live.getDirection();
            operator = live.getOperatorGroup().operatorGroup;
            long seconds = live.getExpectedTimeInSeconds();
            time = new SimpleDateFormat(TIME_FORMAT, Locale.UK).format(seconds > 0 ? new Date(seconds * 1000) : new Date());
        } else if (departure instanceof ZenlaNexDataAttributesTimetable) {
            ZenlaNexDataAttributesTimetable timetable = (ZenlaNexDataAttributesTimetable) departure;
            line = timetable.getLine();
            direction = timetable.getDirection();
            operator = timetable.getOperatorGroup().operatorGroup;
            time = timetable.getDepartureTime();
        } else {
            return Observable.empty();
        }
        if (stopCode == null || line == null || direction == null) {
            return Observable.empty();
        }
        return api.fetchBusJourney(stopCode, line, direction, operator, time)
                .filter(result -> result.getData() != null)
                .map(result -> result.getData());
    }
}
