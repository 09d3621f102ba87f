/*
 * Drives the wallet on the Tickets tab end to end under Robolectric against the backend
 * BackendServerRule serves: the signed-out prompt, sign-in, the ticket list, a start with the
 * backend stopped, a refresh after a purchase and a ticket's details. The openWallet, rows and
 * signIn helpers are shared with the other wallet tests. Two tests leave out the screens: one maps
 * a backend wallet response with TicketMapper, the other builds a UnifiedTicket with and without
 * expired tickets.
 */
package app.mytickets;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.followLink;
import static app.ticketsearch.BuyTicketsTest.openCardPage;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.returnResult;
import static app.ticketsearch.BuyTicketsTest.reviewFirstFare;
import static app.ticketsearch.BuyTicketsTest.signInAndChooseDelivery;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orderconfirmation.OrderConfirmationFragment;
import app.ticket.mapping.TicketMapper;
import app.ticket.mapping.TicketPortionMapper;

import com.firsthulltrains.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicketKt;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.myaccount.MyAccountContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import flavour.FlavourProvider;
import reporting.CrashReporter;
import standin.backend.BackendServer;
import standin.backend.BackendServerRule;
import ticket.WalletResponse;
import ticketstab.TicketsTabFragment;
import wallet2.WorldlineWalletFragment;

/** My tickets, from the start: the Tickets tab's wallet of the customer's tickets, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /** Opens the Tickets tab and selects its tickets page, the wallet, by the page's tab. */
    static WorldlineWalletFragment openWallet(BottomBarHostActivity activity) {
        // The tab change runs as work on the main looper; idling it lets that work finish so the
        // TicketsTabFragment can be found among the fragments.
        activity.findViewById(R.id.tab_tickets).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof TicketsTabFragment)) continue;
            TabLayout pages = fragment.requireView().findViewById(R.id.tab_layout);
            // The wallet is page 0 of the tickets tab; selecting it and idling again lets child
            // find the WorldlineWalletFragment.
            pages.getTabAt(0).select();
            ShadowLooper.idleMainLooper();
            return child(fragment, WorldlineWalletFragment.class);
        }
        // Reached only when no TicketsTabFragment is among the activity's fragments.
        throw new AssertionError("the tickets tab is not showing");
    }

    /** The texts of the wallet's ticket list, every row laid out. */
    static String rows(WorldlineWalletFragment wallet) {
        RecyclerView list = wallet.requireView().findViewById(R.id.ticketList);
        // A RecyclerView binds only the rows that fit its laid-out size; measuring it at exactly
        // 1080 by 20000 and laying it out at that size binds every row, so texts sees the whole
        // list and not just the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return String.join("\n", texts(list));
    }

    /** Signs in from the wallet's sign-in button and waits for its tickets. */
    static void signIn(ActivityController<BottomBarHostActivity> host, WorldlineWalletFragment wallet) throws Exception {
        wallet.requireView().findViewById(R.id.buttonSignIn).performClick();
        ActivityController<MyAccountContainerActivity> account = openStarted(host, MyAccountContainerActivity.class);
        app.ticketsearch.BuyTicketsTest.signIn(account, "Trains2026!");
        // The account screen's result is handed back to the host, after which the wallet loads;
        // the Hull → Doncaster row showing marks that the tickets arrived.
        returnResult(host, account);
        waitFor(() -> rows(wallet).contains("Hull → Doncaster"));
    }

    @Test
    public void signedOutTheWalletOffersSignInAndThenListsTheCustomersTicketsAlsoWhenOffline() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = openWallet(host.get());
        // Signed out, the wallet shows its sign-in prompt before any ticket.
        assertTrue(texts(wallet.requireView()).contains("Sign in to see your tickets"));

        signIn(host, wallet);
        String shown = rows(wallet);
        // The e-ticket, the return to collect at Selby, the expired single, the smartcard ticket and the bus add-on.
        for (String text : new String[] {"Advance Single · HT7Q2K9", "Collect at Selby", "Collection reference HT8M4P1",
                "10 Jan 27", "Booking reference HT5C7W2\nExpired", "Hull → Selby", "633597011234567890 · HT3L9R6",
                "Hull Day Rider"}) {
            // Each expected text is looked for in the joined rows; the message prints the whole
            // list when one is missing.
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }

        // The wallet is kept on the device: with no backend a new start still lists it.
        BackendServer.stop();
        WorldlineWalletFragment offline = openWallet(Robolectric.buildActivity(BottomBarHostActivity.class).setup().get());
        assertTrue(rows(offline).contains("Advance Single · HT7Q2K9"));
    }

    @Test
    public void aPullRefreshesTheWalletWithANewlyBoughtTicket() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = openWallet(host.get());
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        signInAndChooseDelivery(host, review, "Download to the app", "eTicket");
        followLink(openCardPage(review), "pay");
        // The review fragment sits inside SelvoDorFragment, whose OrderConfirmationFragment child
        // appears after payment; the wait ends once it shows a booking reference.
        SelvoDorFragment services = (SelvoDorFragment) review.getParentFragment();
        waitFor(() -> child(services, OrderConfirmationFragment.class) != null
                && texts(child(services, OrderConfirmationFragment.class).requireView()).contains("Booking reference"));

        // openWallet returns the same wallet fragment as before the purchase, so its list still
        // lacks the new journey until refreshed.
        assertEquals(wallet, openWallet(host.get()));
        assertFalse(rows(wallet).contains("Hull → London Kings Cross"));
        // A pull on the page ends in its refresh listener, the ticket list.
        ((SwipeRefreshLayout.OnRefreshListener) wallet.view).onRefresh();
        waitFor(() -> rows(wallet).contains("Hull → London Kings Cross"));
    }

    @Test
    public void tappingAWalletTicketOpensItsDetails() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = openWallet(host.get());
        signIn(host, wallet);

        clickText(wallet.requireView(), "Advance Single · HT7Q2K9");
        // Advances the main looper's clock by one second, running the tasks due by then, before
        // the started activity is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View details = openStarted(host, TicketDetailsActivity.class).get().getWindow().getDecorView();
        waitFor(() -> texts(details).contains("Hull → Doncaster"));
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.contains("Booking reference: HT7Q2K9"));
        assertTrue(shown.toString(), shown.containsAll(List.of("Single", "Hull → Doncaster")));
    }

    /** Wallet tickets as the backend gives them. */
    private static final String WALLET = "{\"tickets\": ["
            + "{\"id\": \"E1\", \"deliveryType\": \"E_TICKET\", \"bookingReference\": \"R1\", \"tripId\": 1, \"ticketPortion\": \"OUTWARD\","
            + " \"validFrom\": \"2027-01-08\", \"validTo\": \"2027-02-07\", \"outwardLegs\": [{\"fare\": 1450, \"fareReturn\": 900}]},"
            + "{\"id\": \"E2\", \"deliveryType\": \"E_TICKET\", \"bookingReference\": \"R1\", \"tripId\": 1, \"ticketPortion\": \"RETURN\"},"
            + "{\"id\": \"T1\", \"deliveryType\": \"TOD\", \"bookingReference\": \"R2\", \"tripId\": 1, \"ticketPortion\": \"SINGLE\","
            + " \"outwardPortion\": {\"departureStation\": \"Selby\"}, \"outwardLegs\": [{\"fare\": 1450, \"fareReturn\": 900}]},"
            + "{\"id\": \"T2\", \"deliveryType\": \"TOD\", \"bookingReference\": \"R3\", \"tripId\": 1, \"ticketPortion\": \"SINGLE\"}]}";

    @Test
    public void theMapperKeepsEachLegsOutwardAndReturnFaresAndLeavesOutTicketsLackingTheirDetails() {
        // The fares are JSON numbers but come out as text: an e-ticket's legs keep fare 1450 and
        // fareReturn 900 as fare and returnFare, and a ticket to collect keeps them on its outward
        // legs as outboundFare and returnFare.
        Attributes attributes = new TicketMapper(new TicketPortionMapper(), new CrashReporter())
                .toAttributesFromWalletResponse(new Gson().fromJson(WALLET, WalletResponse.class));

        // The e-ticket without its validity and the ticket to collect without its portions are left out.
        assertEquals(1, attributes.getTickets().size());
        assertEquals(1, attributes.getTodTickets().size());
        assertEquals("1450", attributes.getTickets().get(0).getLegs().get(0).getFare());
        assertEquals("900", attributes.getTickets().get(0).getLegs().get(0).getReturnFare());
        assertEquals("1450", attributes.getTodTickets().get(0).getOutwardLegs().get(0).getOutboundFare());
        assertEquals("900", attributes.getTodTickets().get(0).getOutwardLegs().get(0).getReturnFare());
    }

    @Test
    public void anExpiredTicketsBarcodeIsKeptOnlyWhenTheFlavourShowsExpiredTickets() {
        Gson gson = new Gson();
        // Both tickets share reference R1, so converting the live one also gathers the expired one
        // into the same UnifiedTicket.
        Ticket live = gson.fromJson("{\"id\": \"A\", \"reference\": \"R1\", \"validFrom\": \"2099-01-01\", \"validTo\": \"2099-01-01\", \"ticketPortion\": \"SGL\"}", Ticket.class);
        Ticket expired = gson.fromJson("{\"id\": \"B\", \"reference\": \"R1\", \"validFrom\": \"2020-01-01\", \"validTo\": \"2020-01-01\", \"ticketPortion\": \"SGL\"}", Ticket.class);
        List<Ticket> tickets = List.of(live, expired);
        FlavourProvider hidingExpired = new FlavourProvider() {
            @Override
            public boolean showExpiredTickets() {
                return false;
            }
        };

        // The default FlavourProvider keeps the expired ticket, so the outbound delivery lists
        // both; the override returning false leaves only the live one.
        UnifiedTicket shown = UnifiedTicketKt.toUnifiedTicket(live, tickets, new FlavourProvider());
        UnifiedTicket hidden = UnifiedTicketKt.toUnifiedTicket(live, tickets, hidingExpired);

        assertEquals(2, shown.getDelivery().getOutbound().size());
        assertEquals(1, hidden.getDelivery().getOutbound().size());
        // The one kept is the live ticket, with its date-only validFrom turned into a UTC midnight
        // timestamp.
        assertEquals("2099-01-01T00:00:00Z", hidden.getDelivery().getOutbound().get(0).getValidFromDate());
    }
}
