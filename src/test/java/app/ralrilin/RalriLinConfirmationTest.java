/*
 * Drives the confirmation screen from the start. It builds the host and account activities and
 * signs in, then assembles a basket from JSON plus an outward service, and a purchase result
 * carrying a booking reference. The fragment built from these is added to the host's content view.
 * Once the price details are visible and the loading overlay is not, every shown text is
 * collected, and each expected string must be among them in any order.
 */
package app.ralrilin;

import static app.ticketsearch.BuyTicketsTest.signIn;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ralrilin.confirmation.RefundConfirmationFragment2;

import com.firsthulltrains.R;
import com.google.gson.Gson;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;
import com.selridex.myaccount.MyAccountContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.backend.BackendServerRule;

/**
 * The change-of-journey confirmation as Review your order opens it after a purchase, against the
 * stand-in backend. No screen of the app starts a change of journey, so the test opens it itself.
 */
@RunWith(RobolectricTestRunner.class)
public class RalriLinConfirmationTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Test
    public void showsWhatWasPaidAndTheBookingReadFromTheCustomersWallet() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyAccountContainerActivity> account = Robolectric.buildActivity(MyAccountContainerActivity.class).setup();
        // The confirmation must not load before the sign-in has completed, so the test blocks
        // until the account activity finishes.
        signIn(account, "Trains2026!");
        waitFor(account.get()::isFinishing);

        Gson gson = new Gson();
        BasketTicketView.BasketData basket = new BasketTicketView.BasketData();
        // Amounts are in pence: 1450 is what the screen must render as "Total paid £14.50". One
        // adult and no children give the expected "1 passenger".
        basket.setBasketData(gson.fromJson("{\"journeyType\": \"single\", \"totalToPayInPence\": 1450, \"totalCostInPence\": 1450, \"basketDetailsList\": [{\"journey\": {"
                + "\"passengerInfoList\": [{\"adults\": 1, \"children\": 0}], \"ticketTypeInfoList\": [{\"code\": \"SVS\", \"description\": \"Advance Single\"}],"
                + "\"fareList\": [{\"outwardDate\": \"2027-01-08\", \"validToDate\": \"2027-01-08\", \"ticketType\": \"SVS\", \"totalFare\": 1450}]}}]}",
                BasketData.class));
        // The service's timestamp is where the expected 09:12 comes from, and both station names
        // it carries are also expected on screen.
        basket.setOutwardService(new TicketService("Hull", "Doncaster", "2027-01-08T09:12:00", null));
        PurchaseResultModel purchase = new PurchaseResultModel();
        purchase.setBookingReference("HT7Q2K9");
        RefundConfirmationFragment2 confirmation = RefundConfirmationFragment2.Companion.create(basket, purchase, true, null);
        // commitNow attaches the fragment synchronously, so requireView just below already has a
        // view to return.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirmation).commitNow();

        View screen = confirmation.requireView();
        // The booking's tickets come from the wallet; then the price details replace the loader.
        waitFor(() -> screen.findViewById(R.id.layoutPriceDetails).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.progressOverlay).getVisibility() != View.VISIBLE);
        List<String> shown = texts(screen);
        // The e-ticket line needs the booking's tickets from the wallet.
        for (String text : new String[] {"Total paid £14.50", "Advance Single", "1 passenger", "09:12", "Hull", "Doncaster", "HT7Q2K9",
                "Your e-ticket has been sent to your email address.", "Done"}) {
            // The failure message lists every text found, so a miss shows what the screen
            // displayed instead.
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }
}
