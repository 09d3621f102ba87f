/*
 * Drives the plan tab under Robolectric, starting from a BottomBarHostActivity that holds the
 * location permission and a GPS fix. Tests reach fragments with find and waitForFragment, which
 * search nested fragment managers and wait for a fragment's view. Robolectric only records started
 * activities, so each test either builds the next activity from its recorded intent or passes a
 * result back with receiveResult. Helpers such as planToKingsCross, openStationPicker and
 * pickStation chain these steps and take a host that is already set up. The last tests check two
 * rules directly: how a departure view holder binds its times, and how the time type filters
 * routes.
 */
package app.plan;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.TicketSearchFormTest.firstRow;
import static app.ticketsearch.TicketSearchFormTest.nextWeekdayAt;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.firsthulltrains.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.App;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ZenlaNexDataAttributesLive;
import com.selridex.reorder.controller.ReorderSavedPlacesActivity;
import com.google.gson.Gson;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.plan.savedplaces.search.controller.BriteRoActivity;
import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import app.binding.LiveDepartureItemBinding;
import app.dalrenia.map.DalreNiaMapFragment;
import app.disruption.list.DisruptionListFragment;
import app.pelvonor.PelvoNorFragment;
import app.plan.dashboard.DashboardFragment;
import app.plan.editjourney.JourneyPlanFragment;
import dashboard.DashboardSetter;
import livetimes.DepartureBoardActivity;
import livetimes.RecentStationsActivity;
import planroute.PlanRouteFragment;
import realtimetab.RealTimeTabFragment;
import searchform.SearchFormScreen;
import stationpicker.StationPickerFragment;
import zenlanex.LiveDepartureViewHolder;
import standin.backend.BackendServerRule;

/**
 * The plan dashboard, the home of the plan tab, and the screens it leads to, from the start,
 * against the stand-in backend, with the device near Hull station.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanDashboardTest {

    /**
     * Sent back as the search_location extra, so the planner treats it as the end the user picked
     * in the location search.
     */
    private static final FirstGroupLocation KINGS_CROSS = new FirstGroupLocation("London Kings Cross", "7717");

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /** The first fragment of the type anywhere under the manager. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth-first: each fragment is tested before its own children, and its
        // whole subtree before the next sibling. The first match in that order wins. With no match
        // anywhere, the method returns null.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The activity must be a BottomBarHostActivity, or the cast throws. The wait needs both the
     * fragment and its view, so callers can call requireView safely. The last lookup runs again,
     * after the wait, to return the instance that satisfied the condition.
     */
    public static <T extends Fragment> T waitForFragment(Activity activity, Class<T> type) throws InterruptedException {
        FragmentManager manager = ((BottomBarHostActivity) activity).getSupportFragmentManager();
        waitFor(() -> find(manager, type) != null && find(manager, type).getView() != null);
        return find(manager, type);
    }

    /** The search box that a search screen puts in its toolbar. */
    static EditText toolbarField(View view) {
        // Looks depth-first for the first EditText among the children. A SearchView's text box is
        // an EditText subclass, so it is found inside the toolbar. With no EditText present, the
        // method returns null.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText field = toolbarField(((ViewGroup) view).getChildAt(i));
                if (field != null) return field;
            }
        }
        return null;
    }

    static String text(ViewGroup list, int index) {
        // Returns an empty string when the row does not exist yet, so a polling check such as
        // contains("Hull") stays false rather than throwing before the list fills. Each row must
        // be a TextView.
        return list.getChildCount() > index ? ((TextView) list.getChildAt(index)).getText().toString() : "";
    }

    /** Starts the app with the location permission held and a fix beside Hull station. */
    public static ActivityController<BottomBarHostActivity> startNearHull() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so the dashboard's first
        // location check already sees them.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(53.7440);
        fix.setLongitude(-0.3462);
        // The fix is stamped with the current time rather than the default of zero.
        fix.setTime(System.currentTimeMillis());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return Robolectric.buildActivity(BottomBarHostActivity.class).setup();
    }

    /**
     * From the dashboard, picks London Kings Cross as the end in the location search and comes
     * back: the route results from the current location open.
     */
    static PlanRouteFragment planToKingsCross(ActivityController<BottomBarHostActivity> host) throws Exception {
        BottomBarHostActivity activity = host.get();
        DashboardFragment dashboard = waitForFragment(activity, DashboardFragment.class);
        dashboard.requireView().findViewById(R.id.location_end_text).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Removes the recorded intent together with its request code, which receiveResult needs to
        // route the result back.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SearchLocationsActivity.class.getName(), started.intent.getComponent().getClassName());
        // search_type is copied back from the request, so the result matches the field that
        // started the search, here the end field.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra("search_type", started.intent.getStringExtra("search_type"))
                .putExtra("search_location", KINGS_CROSS));
        // Cycles the host through pause and resume, as a return from the search screen would,
        // before the planner is waited for.
        host.pause().resume();
        return waitForFragment(activity, PlanRouteFragment.class);
    }

    static RecyclerView routes(PlanRouteFragment planner) {
        return planner.requireView().findViewById(R.id.routesList);
    }

    /** Plans to Kings Cross leaving at the hour on the next weekday and opens the first route's calling points. */
    static PelvoNorFragment callingPointsOfFirstRoute(ActivityController<BottomBarHostActivity> host, int hour) throws Exception {
        PlanRouteFragment planner = planToKingsCross(host);
        // Passing true picks routes leaving after the time, as
        // theTimeTypeChoosesRoutesLeavingAfterOrArrivingBeforeIt checks.
        planner.onTravelDateChanged(nextWeekdayAt(hour), true);
        // Zero-padding makes the text order match the time order: hour 9 gives "09:00", which
        // sorts before "12:00" as a string.
        String from = String.format("%02d:00", hour);
        // The list may first hold routes for another time. The check therefore waits until the
        // first departure is at or after the hour: a first row "12:30 – 14:20" gives "12:30", and
        // "12:30".compareTo("12:00") is positive.
        waitFor(() -> routes(planner).getAdapter().getItemCount() > 0 && times(planner)[0].compareTo(from) >= 0);
        firstRow(routes(planner)).performClick();
        PelvoNorFragment callingPoints = waitForFragment(host.get(), PelvoNorFragment.class);
        ViewGroup stops = callingPoints.requireView().findViewById(R.id.stopsList);
        // Waits until the stops list has a row, so callers find the calling points filled in.
        waitFor(() -> stops.getChildCount() > 0);
        return callingPoints;
    }

    @Test
    public void theHomeDashboardListsNearbyStationsTheHomePlaceAndTheTravelAlert() throws Exception {
        DashboardFragment dashboard = waitForFragment(startNearHull().get(), DashboardFragment.class);
        View root = dashboard.requireView();
        ViewGroup nearby = root.findViewById(R.id.dashboard_nearby);

        // The first nearby row only names Hull once the GPS fix set in startNearHull has been
        // used.
        waitFor(() -> text(nearby, 0).contains("Hull"));
        assertTrue(text(root.findViewById(R.id.dashboard_saved_places), 0).contains("Home"));
        TextView alert = root.findViewById(R.id.dashboard_travel_alert);
        waitFor(() -> alert.getVisibility() == View.VISIBLE);
        assertTrue(alert.getText().toString().contains("Engineering works"));
    }

    @Test
    public void anEndFromTheLocationSearchPlansRoutesFromTheCurrentLocation() throws Exception {
        PlanRouteFragment planner = planToKingsCross(startNearHull());

        waitFor(() -> routes(planner).getAdapter().getItemCount() > 0);
        TextView from = planner.requireView().findViewById(R.id.location_start_text);
        // No start was picked, so the start field must show the app's current-location string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.current_location), from.getText().toString());
        assertTrue(((TextView) firstRow(routes(planner)).findViewById(R.id.routeStations)).getText().toString().contains("Hull"));
    }

    @Test
    public void aChosenRouteShowsItsCallingPointsAndItsDisruptionOpensTheList() throws Exception {
        ActivityController<BottomBarHostActivity> host = startNearHull();
        // From 12:00 the first train is HT1230, which runs late.
        PelvoNorFragment callingPoints = callingPointsOfFirstRoute(host, 12);
        // The banner only becomes visible once the disruption for the late train has loaded, hence
        // the wait before the click.
        View banner = callingPoints.requireView().findViewById(R.id.disruptionView);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);

        banner.performClick();

        DisruptionListFragment list = waitForFragment(host.get(), DisruptionListFragment.class);
        assertNotNull(list);
    }

    @Test
    public void aNearbyBusStopOpensItsLiveDeparturesAndADepartureItsCallingPointsMap() throws Exception {
        ActivityController<BottomBarHostActivity> host = startNearHull();
        DashboardFragment dashboard = waitForFragment(host.get(), DashboardFragment.class);
        // The extra rows load after this click, so the list is polled for the bus stop before any
        // row is clicked.
        dashboard.requireView().findViewById(R.id.dashboard_more).performClick();
        ViewGroup all = dashboard.requireView().findViewById(R.id.dashboard_panel_list);
        waitFor(() -> {
            for (int i = 0; i < all.getChildCount(); i++) {
                if (text(all, i).contains("Paragon Interchange")) return true;
            }
            return false;
        });
        // Clicks the first row that names the stop; break stops the loop at that first match.
        for (int i = 0; i < all.getChildCount(); i++) {
            if (text(all, i).contains("Paragon Interchange")) {
                all.getChildAt(i).performClick();
                break;
            }
        }

        RealTimeTabFragment tab = waitForFragment(host.get(), RealTimeTabFragment.class);
        RecyclerView departures = tab.requireView().findViewById(R.id.recyclerView);
        // Waits for more than one item, not just for an adapter to be set.
        waitFor(() -> departures.getAdapter() != null && departures.getAdapter().getItemCount() > 1);
        View row = null;
        // Looks through the children for the first one holding a departureLayout. getChildAt
        // returns null past the rows laid out so far, hence the null check. The loop ends at the
        // first match or at the adapter's count.
        for (int i = 0; row == null && i < departures.getAdapter().getItemCount(); i++) {
            firstRow(departures);
            View candidate = departures.getChildAt(i);
            if (candidate != null && candidate.findViewById(R.id.departureLayout) != null) row = candidate.findViewById(R.id.departureLayout);
        }
        assertNotNull(row);
        row.performClick();
        // The app goes to the background before the calling points arrive: the map is there on return.
        host.pause().saveInstanceState(new android.os.Bundle()).stop();

        // The map fragment is looked up while the host is stopped, then the host is started and
        // resumed again.
        assertNotNull(waitForFragment(host.get(), DalreNiaMapFragment.class));
        host.start().resume();
    }

    @Test
    public void theHomePlaceIsSetInTheSavedPlaceEditor() throws Exception {
        ActivityController<BottomBarHostActivity> host = startNearHull();
        BottomBarHostActivity activity = host.get();
        DashboardFragment dashboard = waitForFragment(activity, DashboardFragment.class);
        ViewGroup places = dashboard.requireView().findViewById(R.id.dashboard_saved_places);
        // The first saved place is Home, as the dashboard test checks; clicking it opens the
        // editor for a result.
        places.getChildAt(0).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(BriteRoActivity.class.getName(), started.intent.getComponent().getClassName());

        BriteRoActivity editor = Robolectric.buildActivity(BriteRoActivity.class, started.intent).setup().get();
        // Types into the first EditText found under the toolbar, which starts the place search.
        toolbarField(editor.findViewById(R.id.searchLocationToolbar)).setText("Selby");
        RecyclerView results = editor.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        firstRow(results).performClick();
        // Choosing a result finishes the editor, so its result code and intent are final when they
        // are read below.
        assertTrue(editor.isFinishing());
        // Passes the editor's own result back to the host, as the system would on a real return to
        // the dashboard.
        shadow.receiveResult(started.intent, Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        // Runs the work posted by the result, so the saved-places row is rebuilt before it is
        // checked.
        ShadowLooper.idleMainLooper();

        // The row text is the failure message, so a wrong label is printed.
        assertTrue(text(places, 0), text(places, 0).startsWith("Home: Selby"));
    }

    @Test
    public void theLocationSearchFindsStationsFromThreeLetters() throws Exception {
        ActivityController<BottomBarHostActivity> host = startNearHull();
        DashboardFragment dashboard = waitForFragment(host.get(), DashboardFragment.class);
        dashboard.requireView().findViewById(R.id.location_end_text).performClick();
        Intent search = Shadows.shadowOf(host.get()).getNextStartedActivityForResult().intent;
        SearchLocationsActivity screen = Robolectric.buildActivity(SearchLocationsActivity.class, search).setup().get();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.searchLocationToolbar);
        // The search box is the action view of the toolbar menu item, not a view in the layout.
        SearchView field = (SearchView) toolbar.getMenu().findItem(R.id.searchLocation).getActionView();
        RecyclerView results = screen.findViewById(R.id.recyclerView);

        // Two letters must bring no results: either no adapter has been set yet or it is empty.
        field.setQuery("Se", false);
        ShadowLooper.idleMainLooper();
        assertTrue(results.getAdapter() == null || results.getAdapter().getItemCount() == 0);
        // With a third letter the search runs, and results arrive through the adapter.
        field.setQuery("Sel", false);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() > 0);
        firstRow(results).performClick();

        // The chosen location is read from the search screen's result intent, without handing it
        // back to the host.
        FirstGroupLocation chosen = Shadows.shadowOf(screen).getResultIntent().getParcelableExtra("search_location");
        assertEquals("Selby", chosen.getTitle());
    }

    @Test
    public void aFavouriteStationOpensItsDepartureBoardWhichIsThenFirstOfTheRecentBoards() throws Exception {
        // A station kept as a favourite by its code alone.
        App.getInstance().getAppComponent().preferencesManager().addFavourite(
                new Favourite(Favourite.TYPE_RAIL, "Selby", "SEL", "7713", Favourite.LOCATION_INVALID, Favourite.LOCATION_INVALID, false));
        // The favourite is stored before the host starts, so the dashboard lists it on its first
        // load.
        BottomBarHostActivity activity = startNearHull().get();
        DashboardFragment dashboard = waitForFragment(activity, DashboardFragment.class);
        ((ViewGroup) dashboard.requireView().findViewById(R.id.dashboard_favourites)).getChildAt(0).performClick();
        Intent board = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DepartureBoardActivity.class.getName(), board.getComponent().getClassName());

        // Opening the board above is what adds it to the recent boards that this list shows.
        dashboard.requireView().findViewById(R.id.dashboard_recent_boards).performClick();
        Intent recent = Shadows.shadowOf(activity).getNextStartedActivity();
        RecentStationsActivity boards = Robolectric.buildActivity(RecentStationsActivity.class, recent).setup().get();
        RecyclerView list = boards.findViewById(R.id.recentDepartureBoardsList);
        // Exactly one entry: the board just opened is the only recent board in this test.
        assertEquals(1, list.getAdapter().getItemCount());
        firstRow(list).performClick();
        assertEquals(DepartureBoardActivity.class.getName(), Shadows.shadowOf(boards).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home's "Plan a journey", then the form's From: the station picker, its From in focus. */
    static View openStationPicker(BottomBarHostActivity activity) throws Exception {
        // Reaches the form by the button's text on the DashboardSetter fragment, then opens the
        // picker from the form's From field.
        clickText(waitForFragment(activity, DashboardSetter.class).requireView(), "Plan a journey");
        waitForFragment(activity, SearchFormScreen.class).requireView().findViewById(R.id.search_form_from).performClick();
        return waitForFragment(activity, StationPickerFragment.class).requireView();
    }

    /** Types the text into the picker's input and clicks the first station listed, which must be the one named. */
    static void pickStation(View picker, int input, String text, String station) throws Exception {
        ((EditText) picker.findViewById(input)).setText(text);
        // Waits for at least one row, because the list fills from the backend after the text
        // changes.
        ListView rows = picker.findViewById(R.id.station_picker_list);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        // The first item must equal the station name, so a wrong first match fails here and is
        // never clicked.
        assertEquals(station, rows.getAdapter().getItem(0));
        // performItemClick calls the list's item-click listener directly with position 0, with no
        // touch event needed.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
    }

    @Test
    public void planAJourneyPicksTheStationsTypedFromTheBackendAndTheJourneySettingsShowThem() throws Exception {
        BottomBarHostActivity activity = startNearHull().get();
        View picker = openStationPicker(activity);
        View done = picker.findViewById(R.id.station_picker_done);

        pickStation(picker, R.id.station_picker_from, "Hull", "Hull");
        // With only From set, Done stays disabled; it is enabled once To is picked as well.
        assertFalse(done.isEnabled());
        pickStation(picker, R.id.station_picker_to, "London", "London Kings Cross");
        assertTrue(done.isEnabled());
        done.performClick();
        View form = waitForFragment(activity, SearchFormScreen.class).requireView();
        // The method reference is the wait condition: the search button is polled until it becomes
        // enabled.
        waitFor(form.findViewById(R.id.search_form_search)::isEnabled);
        form.findViewById(R.id.search_form_search).performClick();

        View settings = waitForFragment(activity, JourneyPlanFragment.class).requireView();
        // The settings screen shows the two stations picked above, joined by "to".
        assertEquals("Hull to London Kings Cross", ((TextView) settings.findViewById(R.id.journey_plan_route)).getText().toString());
        assertTrue(settings.findViewById(R.id.journey_plan_find_tickets).isEnabled());
    }

    @Test
    public void thePickerSaysSoWhenNoStationMatches() throws Exception {
        View picker = openStationPicker(startNearHull().get());
        ((EditText) picker.findViewById(R.id.station_picker_from)).setText("Hull");
        ListView rows = picker.findViewById(R.id.station_picker_list);
        // The list is filled first, so the empty check below shows that results are cleared, not
        // that none ever arrived.
        waitFor(() -> rows.getAdapter().getCount() > 0);

        ((EditText) picker.findViewById(R.id.station_picker_from)).setText("Zzyzx");

        // Both conditions must hold: the empty view is visible and the adapter holds no rows.
        waitFor(() -> picker.findViewById(R.id.station_picker_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getCount());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void liveDeparturesCountDownUnlessClockTimesAreAsked() {
        // 330 seconds is five and a half minutes. The countdown still reads "5 min" when bind runs
        // a little later, because the time left stays between 300 and 360 seconds.
        long inFiveMinutes = System.currentTimeMillis() / 1000 + 330;
        ZenlaNexDataAttributesLive departure = new Gson().fromJson(
                "{\"line\":\"1\",\"direction\":\"Bransholme\",\"live\":true,\"expectedTimeInSeconds\":" + inFiveMinutes + "}",
                ZenlaNexDataAttributesLive.class);
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();

        // The same departure is bound twice: false asks for a countdown, true for a clock time.
        LiveDepartureItemBinding countdown = LiveDepartureItemBinding.inflate(activity.getLayoutInflater(), null, false);
        new LiveDepartureViewHolder(countdown, false).bind(departure);
        LiveDepartureItemBinding clock = LiveDepartureItemBinding.inflate(activity.getLayoutInflater(), null, false);
        new LiveDepartureViewHolder(clock, true).bind(departure);

        assertEquals("5 min", countdown.countdown.getText().toString());
        // The expected clock time formats the same epoch seconds, times 1000, as HH:mm in the
        // JVM's default time zone.
        assertEquals(new java.text.SimpleDateFormat("HH:mm", java.util.Locale.UK).format(new java.util.Date(inFiveMinutes * 1000)),
                clock.countdown.getText().toString());
    }

    @Test
    public void theTimeTypeChoosesRoutesLeavingAfterOrArrivingBeforeIt() throws Exception {
        PlanRouteFragment planner = planToKingsCross(startNearHull());

        // true keeps routes leaving after 12:00, so the first route's departure is compared.
        planner.onTravelDateChanged(nextWeekdayAt(12), true);
        waitFor(() -> routes(planner).getAdapter().getItemCount() > 0 && times(planner)[0].compareTo("12:00") >= 0);
        // false keeps routes arriving before 12:00, so the arrival is compared: "10:05 – 11:58"
        // gives "11:58", which is not after "12:00".
        planner.onTravelDateChanged(nextWeekdayAt(12), false);
        waitFor(() -> routes(planner).getAdapter().getItemCount() > 0 && times(planner)[1].compareTo("12:00") <= 0);
    }

    /** The departure and arrival times of the first route. */
    static String[] times(PlanRouteFragment planner) {
        // Splits on a space, an en dash and a space: "12:30 – 14:20" becomes the departure "12:30"
        // and the arrival "14:20".
        return ((TextView) firstRow(routes(planner)).findViewById(R.id.routeTimes)).getText().toString().split(" – ");
    }

    @Test
    public void aPlaceMovedUpInTheReorderScreenComesFirstOnTheDashboard() throws Exception {
        // Saved straight into storage before the host starts, so the dashboard shows Work above
        // Home.
        SecureStorageManager storage = new SecureStorageManagerImpl(RuntimeEnvironment.getApplication());
        storage.addSavedPlace(new SavedPlace.Builder().label("Work").category(SavedPlaceCategory.WORK)
                .address(new FirstGroupLocation("Selby", "7713")).build());
        BottomBarHostActivity activity = startNearHull().get();
        DashboardFragment dashboard = waitForFragment(activity, DashboardFragment.class);
        ViewGroup places = dashboard.requireView().findViewById(R.id.dashboard_saved_places);
        assertTrue(text(places, 0).startsWith("Work"));
        assertTrue(text(places, 1).startsWith("Home"));

        dashboard.requireView().findViewById(R.id.dashboard_reorder_places).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Activity reorder = Robolectric.buildActivity(ReorderSavedPlacesActivity.class, started.intent).setup().get();
        RecyclerView rows = reorder.findViewById(R.id.reorderList);
        firstRow(rows);
        // Moving the second row up swaps it with the first, so Home comes before Work.
        rows.getChildAt(1).findViewById(R.id.reorderMoveUp).performClick();
        // The reorder screen's result code is passed back with no data intent, so the dashboard
        // must re-read the order from storage.
        shadow.receiveResult(started.intent, Shadows.shadowOf(reorder).getResultCode(), null);
        ShadowLooper.idleMainLooper();

        // The same row views are read again after the result, so the dashboard rebuilt them in the
        // new order.
        assertTrue(text(places, 0).startsWith("Home"));
        assertTrue(text(places, 1).startsWith("Work"));
    }
}
