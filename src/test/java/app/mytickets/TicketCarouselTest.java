/*
 * Signs in to the wallet inside BottomBarHostActivity, opens an e-ticket's details and stores a
 * GarvoriaEntity in the on-device database. It then follows the view-tickets button into
 * TicketCarouselActivity. Robolectric only records the intents that a click starts, so each next
 * screen is built by hand from the intent the previous screen recorded. The carousel is checked
 * for its text, its barcode image, the target of garvoriaButton, the info page's price and
 * validity, and the link of the save-to-pay button. The steps must keep this order, because each
 * one reads intents queued by the one before.
 */
package app.mytickets;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garvoria.GarvoriaEntity;

import com.firsthulltrains.R;
import com.google.gson.Gson;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.feature.ticketdetails.ticketcarousel.mvp.TicketCarouselActivity;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoViewPageActivity;
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty;
import com.selridex.myaccount.roomdb.BraroZaDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import wallet2.WorldlineWalletFragment;
import standin.backend.BackendServerRule;

/** The ticket carousel, from the start: a wallet e-ticket's details open its barcode pages. */
@RunWith(RobolectricTestRunner.class)
public class TicketCarouselTest {

    /**
     * A fresh rule instance is made for each test, because JUnit builds a new test object per test
     * method.
     */
    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /**
     * Clearing the stores both before and after each test keeps entries from another test out of
     * this one, and keeps this test's entries out of later tests.
     */
    @Before
    public void forgetRailcardsBefore() throws Exception {
        // The railcard stores are app-wide singletons: this test starts with its own.
        com.selridex.myaccount.RailcardsTest.forgetRailcardStores();
    }

    @After
    public void forgetRailcardsAfter() throws Exception {
        com.selridex.myaccount.RailcardsTest.forgetRailcardStores();
    }

    @Test
    public void anETicketsBarcodeShowsInTheCarouselWithItsRailcardInfoPageAndGooglePaySaveLink() throws Exception {
        // setup() drives the host through create, start and resume, so its fragments exist before
        // the wallet is opened.
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = MyTicketsTest.openWallet(host.get());
        MyTicketsTest.signIn(host, wallet);
        // The wallet row is found by its visible label: the fare name joined to the booking
        // reference.
        clickText(wallet.requireView(), "Advance Single · HT7Q2K9");
        // Advances the paused main looper by one second, so work posted by the click runs before
        // the started activity is looked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Inserting the record here, after the details activity exists, gives getInstance a
        // context. It also means the record is in the database before the carousel is built and
        // reads it.
        TicketDetailsActivity details = openStarted(host, TicketDetailsActivity.class).get();
        // The customer's 16-25 railcard, as My railcards keeps it on the device; the e-ticket's fare used it (YNG).
        BraroZaDataBase.getInstance(details).garvoriaDao().insertAll(List.of(new Gson().fromJson(
                "{\"garvoria-id\": \"GR-1001\", \"garvoria-type\": \"garvoria1625\", \"end-date\": \"2027-06-30\", \"status\": \"active\"}", GarvoriaEntity.class)));
        // Waits until the ticket type has text, which shows the booking has loaded; the
        // view-tickets button is only clicked after that.
        waitFor(() -> ((TextView) details.findViewById(R.id.ticketDetailsType)).length() > 0);
        details.findViewById(R.id.ticketDetailsViewTickets).performClick();
        // Builds the carousel from the intent the details screen recorded, so the carousel
        // receives exactly the extras that the click put in.
        TicketCarouselActivity carousel = Robolectric.buildActivity(TicketCarouselActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        waitFor(() -> carousel.findViewById(R.id.carouselBarcode) != null);
        assertTrue(texts(carousel.getWindow().getDecorView()).containsAll(List.of("Advance Single", "Hull → Doncaster")));
        // A non-null drawable shows that a barcode image was actually set, not just that the view
        // is in the layout.
        assertNotNull(((ImageView) carousel.findViewById(R.id.carouselBarcode)).getDrawable());
        waitFor(() -> carousel.findViewById(R.id.garvoriaButton).getVisibility() == View.VISIBLE);
        carousel.findViewById(R.id.garvoriaButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the info-button click below is
        // read as the next queued intent.
        assertEquals(MyGarvoRiaViewsActivty.class.getName(), shadowOf(carousel).getNextStartedActivity().getComponent().getClassName());

        carousel.findViewById(R.id.carouselInfoButton).performClick();
        TicketDetailsInfoViewPageActivity info = Robolectric.buildActivity(TicketDetailsInfoViewPageActivity.class,
                shadowOf(carousel).getNextStartedActivity()).setup().get();
        // The whole list of texts is the failure message, so a mismatch prints everything the info
        // page shows.
        assertTrue(texts(info.getWindow().getDecorView()).toString(),
                texts(info.getWindow().getDecorView()).get(0).contains("Total price £14.50\nValid 2027-01-08"));

        // The empty loop drains every intent still queued on the carousel, so the intent read
        // after the save click is the save link and nothing earlier.
        while (shadowOf(carousel).getNextStartedActivity() != null) {
            // the screens started before
        }
        carousel.findViewById(R.id.googleSaveToPayButton).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the wait does not consume it
        // before getNextStartedActivity reads it.
        waitFor(() -> shadowOf(carousel).peekNextStartedActivity() != null);
        Intent save = shadowOf(carousel).getNextStartedActivity();
        // The data string is the failure message, so an unexpected link is printed in full.
        assertTrue(save.getDataString(), save.getDataString().startsWith("https://pay.google.com/gp/v/save/"));
    }
}
