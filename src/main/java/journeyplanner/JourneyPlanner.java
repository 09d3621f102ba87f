package journeyplanner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.Calendar;

import app.pelvonor.PelvoNorFragment;
import livetimes.DepartureBoardActivity;
import planroute.PlanRouteFragment;
import realtimetab.RealTimeTabFragment;

/**
 * Opens the journey-planning screens from a plan screen (the dashboard or the route results):
 * the route results between two places, a stop's live bus departures, a station's departure
 * board and a chosen route's calling points. Screens are added over the current one on the
 * activity's content view and go back with the back button.
 */
public class JourneyPlanner {

    private final Fragment screen;

    public JourneyPlanner(Fragment screen) {
        this.screen = screen;
    }

    /**
     * Plans from the current location to a saved place; a station place (nlc given) is planned
     * to by its code, any other place by its position.
     */
    public void planToPlace(String address, String nlc, double lat, double lng, boolean tod) {
        FirstGroupLocation end = nlc != null && !nlc.isEmpty()
                ? new FirstGroupLocation(address, nlc)
                : FirstGroupLocation.fromLatLng(address, lat, lng);
        setJourneyLocations(currentLocation(), end);
    }

    /** Plans from the current location to the point. */
    public void planToLocation(String address, double lat, double lng, boolean tod) {
        setJourneyLocations(currentLocation(), FirstGroupLocation.fromLatLng(address, lat, lng));
    }

    /** Opens the route results between the two ends. */
    public void setJourneyLocations(FirstGroupLocation start, FirstGroupLocation end) {
        if (start == null || end == null) {
            return;
        }
        show(PlanRouteFragment.newInstance(start, end));
    }

    /** Opens the real-time tab on the live departures of the stop the favourite route leaves from. */
    public void planBusRoute(String atco, String line, String direction, String operator, String operatorGroup) {
        if (atco == null) {
            return;
        }
        show(RealTimeTabFragment.newInstance(atco, false));
    }

    /**
     * Opens the live departure board of the station (its code, else its nlc) and keeps it first
     * among the recent departure boards.
     */
    public void openDepartureBoard(String id, String code, String nlc, boolean tod) {
        Context context = screen.getContext();
        if (context == null) {
            return;
        }
        String station = code != null && !code.isEmpty() ? code : nlc;
        App.getInstance().getAppComponent().preferencesManager()
                .addRecentDepartureBoard(new RecentStationDepartureBoard(id, station, nlc, null, null, tod));
        context.startActivity(DepartureBoardActivity.intent(context, id, station, null, null));
    }

    /** Routes were found and shown; nothing more opens until one is chosen. */
    public void onRoutesLoaded() {
        View view = screen.getView();
        if (view != null) {
            view.announceForAccessibility(screen.getString(R.string.h17_routes_loaded));
        }
    }

    /** Opens the calling points of the route's train service. */
    public void openRoute(Route route) {
        if (route == null || route.getServiceId() == null) {
            return;
        }
        show(PelvoNorFragment.newInstance(route.getServiceId(), route.getOrigin(), route.getDestinationCode(),
                route.getDestination(), route.getServiceId(), route.isMultiLeg(), route.getStationNames(), null));
    }

    /**
     * Opens the route chosen for a travel date. The calling-points screen shows the service as it
     * runs (it takes no date), so this opens the same screen as {@link #openRoute(Route)}.
     */
    public void openRouteWithDate(Route route, Calendar date) {
        openRoute(route);
    }

    private FirstGroupLocation currentLocation() {
        return new FirstGroupLocation(screen.getString(R.string.current_location));
    }

    private void show(Fragment fragment) {
        FragmentActivity activity = screen.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // The screen goes over the current one: give it an opaque background that takes the
        // touches, so the screen below neither shows through nor reacts.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f != fragment) {
                    return;
                }
                fm.unregisterFragmentLifecycleCallbacks(this);
                if (v.getBackground() == null) {
                    v.setBackgroundResource(R.color.h17_screen_background);
                }
                v.setClickable(true);
            }
        }, false);
        manager.beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
