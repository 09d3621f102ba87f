/*
 * Robolectric tests that drive the ticket search form through its presenter and views, checking
 * that input the form refuses ends in a toast or dialog giving the reason, and that a station the
 * backend refuses ends in the backend's message. The setup builds the host activity, opens the
 * train tab, finds the search form fragment inside it and sets an outward date and time from
 * nextWeekdayAt(9). Each test then picks stations and calls search(), which clicks search and
 * drains the main looper before any assertion. A search that went through would leave a
 * SelvoDorFragment child in the tab, so its absence shows the form stayed.
 */
package app.ticketsearch;

import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.nextWeekdayAt;
import static app.ticketsearch.TicketSearchFormTest.openTrainTab;
import static app.ticketsearch.TicketSearchFormTest.pickStation;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.firsthulltrains.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.backend.BackendServerRule;
import trainticket.TrainTicketFragment;

/**
 * The rules the search form checks before it searches, and a search the backend refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSearchRulesTest {

    /**
     * Locations built from a name and a code; the unknown-station test builds its own with the
     * code ZZZ instead.
     */
    private static final FirstGroupLocation HULL = new FirstGroupLocation("Hull", "7710");
    private static final FirstGroupLocation SELBY = new FirstGroupLocation("Selby", "7713");
    private static final FirstGroupLocation KINGS_CROSS = new FirstGroupLocation("London Kings Cross", "7717");

    private BottomBarHostActivity activity;
    private TrainTicketFragment tab;
    private TicketSearchFragment form;
    private View root;

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Before
    public void openTheForm() throws Exception {
        activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        tab = openTrainTab(activity);
        form = child(tab, TicketSearchFragment.class);
        root = form.requireView();
        // Every test starts with this outward time, so the return time of nextWeekdayAt(8) set in
        // the first test lands an hour before it.
        form.presenter.onOutwardDateTimeSelected(nextWeekdayAt(9), true);
    }

    private void search() {
        form.presenter.onSearchClicked();
        // Idling the main looper runs what the click posted, so the toast or dialog exists before
        // the test asserts on it.
        ShadowLooper.idleMainLooper();
    }

    private String latestDialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means no dialog or a closed one, which lets waitFor poll this until the backend's
        // answer shows; otherwise it reads the AppCompat alert title.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void aFormWithAMissingOrWrongPartIsRefusedWithItsReason() throws Exception {
        // Only the origin is set here, so the first refusal must be the missing destination.
        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        search();
        assertEquals(activity.getString(R.string.h4_error_no_destination), ShadowToast.getTextOfLatestToast());

        pickStation(activity, root.findViewById(R.id.textTo), KINGS_CROSS);
        // Choosing a return ticket makes the return time count, and 8 against the outward 9 puts
        // it before the outward.
        root.findViewById(R.id.ticketTypeButtonReturn).performClick();
        Calendar beforeOutward = nextWeekdayAt(8);
        form.presenter.onReturnDateTimeSelected(beforeOutward, true);
        search();
        assertEquals(activity.getString(R.string.h4_error_return_before_outward), ShadowToast.getTextOfLatestToast());

        // Going back to single takes the return rule out, so the via station is the only thing
        // left to refuse.
        root.findViewById(R.id.ticketTypeButtonSingle).performClick();
        root.findViewById(R.id.viaAvoidBtn).performClick();
        ShadowLooper.idleMainLooper();
        root.findViewById(R.id.textViaAvoidStation).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The via field opens the station picker for a result; the test answers it, echoing
        // search_type back and giving London Kings Cross, the same station as the destination.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra("search_type", started.intent.getStringExtra("search_type"))
                .putExtra("search_location", KINGS_CROSS));
        ShadowLooper.idleMainLooper();
        search();
        assertEquals(activity.getString(R.string.search_error_dialog_invalid_via_station_title), latestDialogTitle());
        assertNull(child(tab, SelvoDorFragment.class));
    }

    @Test
    public void aStationTheBackendDoesNotKnowEndsInItsMessageAndTheFormStays() throws Exception {
        // The backend rule answers this code with "Unknown station: ZZZ", asserted below.
        pickStation(activity, root.findViewById(R.id.textFrom), new FirstGroupLocation("Nowhere", "ZZZ"));
        pickStation(activity, root.findViewById(R.id.textTo), SELBY);
        search();

        // The backend answers asynchronously, so the test polls until a dialog with a title is
        // showing.
        waitFor(() -> latestDialogTitle() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Unknown station: ZZZ",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(child(tab, SelvoDorFragment.class));
    }
}
