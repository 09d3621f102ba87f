package app.mytickets;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.firsthulltrains.R;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.feature.ticketdetails.ticketcarousel.mvp.TicketCarouselActivity;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoViewPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.BackendServer;
import wallet2.WorldlineWalletFragment;

/** The ticket carousel, from the start: a wallet e-ticket's details open its barcode pages. */
@RunWith(RobolectricTestRunner.class)
public class TicketCarouselTest {

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void anETicketsBarcodeShowsInTheCarouselWithItsInfoPageAndGooglePaySaveLink() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = MyTicketsTest.openWallet(host.get());
        MyTicketsTest.signIn(host, wallet);
        clickText(wallet.requireView(), "Advance Single · HT7Q2K9");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TicketDetailsActivity details = openStarted(host, TicketDetailsActivity.class).get();
        details.findViewById(R.id.ticketDetailsViewTickets).performClick();
        TicketCarouselActivity carousel = Robolectric.buildActivity(TicketCarouselActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        waitFor(() -> carousel.findViewById(R.id.carouselBarcode) != null);
        assertTrue(texts(carousel.getWindow().getDecorView()).containsAll(java.util.List.of("Advance Single", "Hull → Doncaster")));
        assertNotNull(((ImageView) carousel.findViewById(R.id.carouselBarcode)).getDrawable());

        carousel.findViewById(R.id.carouselInfoButton).performClick();
        TicketDetailsInfoViewPageActivity info = Robolectric.buildActivity(TicketDetailsInfoViewPageActivity.class,
                shadowOf(carousel).getNextStartedActivity()).setup().get();
        assertTrue(texts(info.getWindow().getDecorView()).toString(),
                texts(info.getWindow().getDecorView()).get(0).contains("Total price £14.50\nValid 2027-01-08"));

        while (shadowOf(carousel).getNextStartedActivity() != null) {
            // the screens started before
        }
        carousel.findViewById(R.id.googleSaveToPayButton).performClick();
        waitFor(() -> shadowOf(carousel).peekNextStartedActivity() != null);
        Intent save = shadowOf(carousel).getNextStartedActivity();
        assertTrue(save.getDataString(), save.getDataString().startsWith("https://pay.google.com/gp/v/save/"));
    }
}
