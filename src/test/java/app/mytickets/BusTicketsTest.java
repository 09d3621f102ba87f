/*
 * Walks from the wallet on the Tickets tab to a bus ticket's details, with the app running under
 * Robolectric against the backend BackendServerRule serves. MyTicketsTest's helpers open the
 * wallet and sign in, and BuyTicketsTest's helpers click a row by its text and pick up the
 * activity the click started. The details screen lists the customer's bus tickets by tab as they
 * load, so each list check polls with waitFor.
 */
package app.mytickets;

import static app.mytickets.MyTicketsTest.openWallet;
import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.firsthulltrains.R;
import com.google.android.material.tabs.TabLayout;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.controller.BusTicketDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wallet2.WorldlineWalletFragment;
import standin.backend.BackendServerRule;

/** Bus tickets, from the start: the wallet's bus ticket opens the bus tickets screen, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BusTicketsTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Test
    public void aBusTicketOpensItsDetailsAndTheCustomersBusTicketsByTab() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = openWallet(host.get());
        // Signed out, the wallet shows its sign-in prompt and no ticket rows, so the bus ticket
        // can only be clicked after signing in.
        MyTicketsTest.signIn(host, wallet);

        clickText(wallet.requireView(), "Hull Day Rider");
        // The BusTicketDetailsActivity is the one the click started; its decor view is searched
        // for the screen's views.
        View screen = openStarted(host, BusTicketDetailsActivity.class).get().getWindow().getDecorView();
        assertEquals("Hull Day Rider", ((TextView) screen.findViewById(R.id.busTicketName)).getText().toString());
        // The day ticket opens on the Day tab, which lists the customer's day tickets from the backend.
        TabLayout tabs = screen.findViewById(R.id.busTicketTabs);
        assertEquals(0, tabs.getSelectedTabPosition());
        View list = screen.findViewById(R.id.busTicketList);
        waitFor(() -> texts(list).contains("Hull Day Rider · from 2027-01-08"));

        tabs.getTabAt(1).select();
        waitFor(() -> texts(list).contains("No bus tickets of this kind"));
        // On the second tab the empty-state line is the only text, so the list holds exactly one.
        assertTrue(texts(list).size() == 1);
    }
}
