package app.ticketsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import trainticket.TrainTicketFragment;

/**
 * The ticket search form of the train tab, from the start, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSearchFormTest {

    private static final FirstGroupLocation HULL = new FirstGroupLocation("Hull", "7710");
    private static final FirstGroupLocation KINGS_CROSS = new FirstGroupLocation("London Kings Cross", "7717");

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Opens the train tab and returns it with its search form showing. */
    static TrainTicketFragment openTrainTab(BottomBarHostActivity activity) {
        activity.findViewById(R.id.tab_train).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrainTicketFragment && !fragment.isHidden()) {
                return (TrainTicketFragment) fragment;
            }
        }
        throw new AssertionError("the train tab is not showing");
    }

    /** Clicks a station field and answers the station search it opens with the given station. */
    private static void pickStation(BottomBarHostActivity activity, View field, FirstGroupLocation station) {
        field.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SearchStationsActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent result = new Intent()
                .putExtra("search_type", started.intent.getStringExtra("search_type"))
                .putExtra("search_location", station);
        shadow.receiveResult(started.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aSearchFromTheTrainTabShowsTheServicesFound() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        TicketSearchFragment form = child(tab, TicketSearchFragment.class);
        assertNotNull(form);
        View root = form.requireView();

        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        pickStation(activity, root.findViewById(R.id.textTo), KINGS_CROSS);
        assertEquals("Hull", ((TextView) root.findViewById(R.id.textFrom)).getText().toString());
        root.findViewById(R.id.buttonSearch).performClick();

        waitFor(() -> child(tab, SelvoDorFragment.class) != null);
        SelvoDorFragment services = child(tab, SelvoDorFragment.class);
        waitFor(() -> services.getChildFragmentManager().getFragments().size() > 0);
        RecyclerView list = services.requireView().findViewById(R.id.serviceList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The search is kept and offered again on the form.
        RecyclerView recent = root.findViewById(R.id.recentSearchesRecyclerView);
        assertEquals(1, recent.getAdapter().getItemCount());
    }

    @Test
    public void theSameStationTwiceIsRefusedWithoutASearch() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        View root = child(tab, TicketSearchFragment.class).requireView();

        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        pickStation(activity, root.findViewById(R.id.textTo), HULL);
        root.findViewById(R.id.buttonSearch).performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.search_error_dialog_invalid_to_from_station_title),
                title.getText().toString());
        assertNull(child(tab, SelvoDorFragment.class));
    }

    @Test
    public void theStationSearchListsTheBackendsMatchesAndHandsBackTheChosenOne() throws Exception {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchStationsActivity.class)
                .putExtra("search_type", "origin");
        SearchStationsActivity activity = Robolectric.buildActivity(SearchStationsActivity.class, start).setup().get();
        ListView results = activity.findViewById(R.id.searchStationsList);

        ((EditText) activity.findViewById(R.id.searchStationsField)).setText("Hul");
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        assertEquals("Hull", results.getAdapter().getItem(0));
        results.performItemClick(results.getChildAt(0), 0, 0);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("origin", shadow.getResultIntent().getStringExtra("search_type"));
        FirstGroupLocation chosen = shadow.getResultIntent().getParcelableExtra("search_location");
        assertEquals("Hull", chosen.getTitle());
    }

    @Test
    public void theRailcardListComesFromTheBackendAndTheChosenCardGoesBack() throws Exception {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BrarozaActivity.class)
                .putExtra("adults", 1).putExtra("children", 0);
        BrarozaActivity activity = Robolectric.buildActivity(BrarozaActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.brarozaList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        int card = -1;
        for (int i = 0; i < list.getAdapter().getCount() && card < 0; i++) {
            if (!String.valueOf(list.getAdapter().getItem(i)).contains("Disabled")) {
                card = i;
            }
        }
        list.performItemClick(null, card, card);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Garvoria chosen = shadow.getResultIntent().getParcelableExtra("garvoria");
        assertNotNull(chosen);
    }
}
