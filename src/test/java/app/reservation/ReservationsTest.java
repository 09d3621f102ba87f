/*
 * Exercises seat and bike reservations started from Review your order, each test beginning with a
 * fresh host activity and the first fare reviewed. Seat reservations go either through the options
 * activity, with the new seat picker switched off, or through the seat map fragment. For the map,
 * the test reads the seat buttons from the HTML given to the WebView and calls the JavaScript
 * bridge as a tap would. Bike reservations open their own activity, whose result is handed back to
 * the host, and the review rows are then polled until they show the change.
 */
package app.reservation;

import static app.ticketsearch.BuyTicketsTest.*;
import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.firsthulltrains.R;
import com.selridex.demopage.controller.DemoPageActivity;
import com.selridex.feature.seatpicker.mvp.SeatPickerFragment;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.bikereservation.controller.BikeReservationActivity;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.backend.BackendServerRule;

/** Seat and bike reservations from Review your order, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {

    /**
     * Reassigned before every test by openHost; the helpers start activities from it and return
     * their results to it.
     */
    private ActivityController<BottomBarHostActivity> host;

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Before
    public void openHost() throws Exception {
        host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
    }

    /** Review your order with the seat reservation options (the seat picker's toggle off) open. */
    private ActivityController<ReserveSeatsActivity> seatOptions(ReviewYourOrderFragment review, String... options) {
        // With this toggle off, Reserve seat is expected to start ReserveSeatsActivity, not the
        // seat map fragment that seatPicker waits for.
        review.getConfigManager().setNewSeatPickerEnabled(false);
        clickText(laidOutRows(review), "Reserve seat");
        ActivityController<ReserveSeatsActivity> seats = openStarted(host, ReserveSeatsActivity.class);
        View screen = seats.get().getWindow().getDecorView();
        // Each option is found by its label and clicked in the order given, and confirm then
        // submits them together.
        for (String option : options) viewWithText(screen, option).performClick();
        screen.findViewById(R.id.confirmButton).performClick();
        return seats;
    }

    @Test
    public void seatPreferencesReserveASeatThatTheLegThenShows() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        ActivityController<ReserveSeatsActivity> seats = seatOptions(review, "Window seat", "Seat at a table");
        // The reserved seat only appears after the options activity's result reaches the host, so
        // the next step polls instead of asserting at once.
        returnResult(host, seats);
        // Coach B's first window seat at a table (row 2, the first in coach order of standard class).
        waitFor(() -> shownTexts(review).contains("Coach B, Seat 5"));
        assertTrue(shownTexts(review).contains("Change seat"));
    }

    @Test
    public void seatPreferencesNoTrainCanMeetShowTheBackendsError() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        // The quiet coach's only table row faces backwards.
        ActivityController<ReserveSeatsActivity> seats = seatOptions(review, "Quiet coach", "Seat at a table", "Forward facing");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "not enough seats") != null);
        // When the backend refuses the preferences, the options activity must stay open under the
        // error dialog.
        assertTrue(!seats.get().isFinishing());
    }

    /** Opens the seat map from Review your order's Reserve seat, past its travel safety notice. */
    private static SeatPickerFragment seatPicker(ReviewYourOrderFragment review) throws Exception {
        clickText(laidOutRows(review), "Reserve seat");
        // The picker is looked up among review's parent's children; waiting for its view as well
        // keeps the tests' requireView calls from failing.
        waitFor(() -> child(review.getParentFragment(), SeatPickerFragment.class) != null
                && child(review.getParentFragment(), SeatPickerFragment.class).getView() != null);
        SeatPickerFragment picker = child(review.getParentFragment(), SeatPickerFragment.class);
        ShadowDialog.getLatestDialog().dismiss(); // the travel safety notice
        return picker;
    }

    @Test
    public void theSeatMapPicksASeatInTheCoachChosenAndConfirmsIt() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        SeatPickerFragment picker = seatPicker(review);
        View screen = picker.requireView();
        assertTrue(texts(screen).contains("Coach A"));
        // The picker opens on coach A, and the next button steps to coach B, whose seat 6 is then
        // chosen.
        screen.findViewById(R.id.coach_picker_next).performClick();
        assertTrue(texts(screen).contains("Coach B"));

        // The page's seat 6 hands itself to the bridge, as its button's onclick does.
        WebView web = screen.findViewById(R.id.webView);
        // Group 1 is the seat's data attribute, HTML-escaped in the page, and group 2 is the first
        // argument of the onclick call; the trailing >6< ties the match to the button labelled 6.
        Matcher seat = Pattern.compile("data-seat=\"([^\"]+)\" onclick=\"Android.selectSeat\\((\\d+), this.dataset.seat\\)\">6<")
                .matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(seat.find());
        ((bridge.JsBridge) shadowOf(web).getJavascriptInterface("Android"))
                .selectSeat(Integer.parseInt(seat.group(2)), seat.group(1).replace("&quot;", "\""));
        // Draining the main looper runs any work the bridge call posted before the screen is
        // checked.
        ShadowLooper.idleMainLooper();
        // The failure message joins all visible texts with |, so a missing coach label shows what
        // was displayed.
        assertTrue(String.join("|", texts(screen)), String.join("|", texts(screen)).contains("Coach B"));
        screen.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();

        // Confirmed seats are read from the view model scoped to the host activity, keyed by the
        // leg name "outward". Coach B and seat 6 give "B 6".
        seatmodel.Seat chosen = new androidx.lifecycle.ViewModelProvider(host.get()).get(viewmodel.SeatPickerViewModel.class)
                .confirmedSeats("outward").get(0);
        assertEquals("B 6", chosen.getCoach() + " " + chosen.getNumber());
    }

    @Test
    public void aSeatTappedJustAsThePickerClosesIsLeftOut() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        SeatPickerFragment picker = seatPicker(review);
        WebView web = picker.requireView().findViewById(R.id.webView);
        // Without the trailing 6, the pattern matches whichever seat button comes first in the
        // page.
        Matcher seat = Pattern.compile("data-seat=\"([^\"]+)\" onclick=\"Android.selectSeat\\((\\d+), this.dataset.seat\\)\">")
                .matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(seat.find());

        // Back, and the page's seat tap reaches the bridge before the picker has closed.
        picker.onBackPressed();
        ((bridge.JsBridge) shadowOf(web).getJavascriptInterface("Android"))
                .selectSeat(Integer.parseInt(seat.group(2)), seat.group(1).replace("&quot;", "\""));
        // After the looper drains, the picker must be gone from review's parent despite the tap
        // that arrived after Back.
        ShadowLooper.idleMainLooper();
        assertNull(child(review.getParentFragment(), SeatPickerFragment.class));
    }

    /**
     * Opens the bike reservation from Review your order, past its demo page when one opens, once the
     * row shows: after a reservation it shows only when the basket has reloaded.
     */
    private ActivityController<BikeReservationActivity> bikes(ReviewYourOrderFragment review, String row) throws Exception {
        // clickText needs the row laid out, so the row is waited for first.
        waitFor(() -> viewWithText(laidOutRows(review), row) != null);
        clickText(laidOutRows(review), row);
        return openStarted(host, BikeReservationActivity.class);
    }

    @Test
    public void aBikeSpaceIsReservedAndBackInTheBasket() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        ActivityController<BikeReservationActivity> bikes = bikes(review, "Add a bike space");
        // One click on the increase button reserves a single space, which the review then shows as
        // "1 bike space".
        bikes.get().findViewById(R.id.increaseButton).performClick();
        returnResult(host, bikes);
        waitFor(() -> shownTexts(review).contains("1 bike space"));
    }

    @Test
    public void theBikeSpaceDemoIsShownOnceAndRemembered() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        ActivityController<BikeReservationActivity> bikes = bikes(review, "Add a bike space");
        // The demo page is not really launched: its intent is taken from what the bike screen
        // started for a result, and it is then built as an activity of its own.
        Intent intent = demoStarted(bikes);
        ActivityController<DemoPageActivity> demo = Robolectric.buildActivity(DemoPageActivity.class, intent).setup();
        assertTrue(texts(demo.get().getWindow().getDecorView()).contains("Reserve a bike space"));
        demo.get().findViewById(R.id.doneButton).performClick();
        assertTrue(demo.get().isFinishing());
        // Backing out and returning the result closes the bike screen before it is opened a second
        // time.
        bikes.get().onBackPressed();
        returnResult(host, bikes);

        bikes = bikes(review, "Add a bike space");
        // On the second opening no demo intent is found, which is how the test checks that the
        // demo was remembered.
        assertNull(demoStarted(bikes));
    }

    /** The demo page the screen started, or null. */
    private static Intent demoStarted(ActivityController<BikeReservationActivity> bikes) {
        // Each call to getNextStartedActivityForResult consumes one recorded start, so the loop
        // walks them all until null and returns the first demo page.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(bikes.get()).getNextStartedActivityForResult();
                started != null; started = shadowOf(bikes.get()).getNextStartedActivityForResult()) {
            // Intents without a component are skipped, because the demo is matched by its class
            // name.
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(DemoPageActivity.class.getName())) {
                return started.intent;
            }
        }
        return null;
    }

    @Test
    public void bikeSpacesStopAtTheTwoTheScreenOffers() throws Exception {
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        // The train has 4 spaces; the screen offers 2, one more on each reservation.
        for (String row : new String[] {"Add a bike space", "1 bike space"}) {
            // Each pass opens the screen from the row the previous reservation produced: first
            // "Add a bike space", then "1 bike space".
            ActivityController<BikeReservationActivity> bikes = bikes(review, row);
            // The screen offers 2 spaces on both passes, although the train has 4.
            assertTrue(texts(bikes.get().getWindow().getDecorView()).contains("2 bike spaces available"));
            bikes.get().findViewById(R.id.increaseButton).performClick();
            returnResult(host, bikes);
        }
        // After two passes the row reads "2 bike spaces". The count shows 2 and the increase
        // button is disabled, so the cap holds.
        ActivityController<BikeReservationActivity> bikes = bikes(review, "2 bike spaces");
        assertEquals("2", ((android.widget.TextView) bikes.get().findViewById(R.id.countText)).getText().toString());
        assertTrue(!bikes.get().findViewById(R.id.increaseButton).isEnabled());
    }
}
