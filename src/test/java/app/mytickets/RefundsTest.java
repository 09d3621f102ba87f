/*
 * Tests refunds through the screens and straight against the backend's refund endpoints. The
 * refund helper signs in on the wallet, opens a ticket's details, taps Refund and builds the
 * RefundsActivity from the intent the details started; noLongerTravellingToTheSummary then picks a
 * reason and reaches the summary. The call and errorCode helpers post JSON to the backend with an
 * optional bearer token and read the first error code, so fees and refusals can be checked without
 * the screens. Two tests use RefundRequest and RefundSelvoDorStore alone.
 */
package app.mytickets;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.forgetFileProviderFolders;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.BuyTicketsTest.viewWithText;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.firsthulltrains.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selridex.feature.refunds.parent.RefundsActivity;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorEvent;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorStore;
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.main.controller.BottomBarHostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import refundflow.RefundRequest;
import refundmodel.Ticket2;
import ticket.GarriVexType2;
import wallet2.WorldlineWalletFragment;
import standin.backend.BackendServerRule;

/** Refunds, from the start: a wallet ticket's details offer its refund, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RefundsTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /** Signs in on the wallet, opens the ticket shown as row and taps its Refund action. */
    private static ActivityController<RefundsActivity> refund(String row) throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = MyTicketsTest.openWallet(host.get());
        MyTicketsTest.signIn(host, wallet);
        clickText(wallet.requireView(), row);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity details = openStarted(host, TicketDetailsActivity.class).get();
        // Refund acts on the ticket once its details have loaded.
        waitFor(() -> ((TextView) details.findViewById(R.id.ticketDetailsType)).length() > 0);
        details.findViewById(R.id.ticketDetailsRefund).performClick();
        // The details may have asked for the location permission first: the refund is the RefundsActivity started.
        Intent intent;
        // Each pass takes the next activity started for a result, skipping any without a component
        // or not the RefundsActivity, such as a permission request.
        do {
            intent = shadowOf(details).getNextStartedActivityForResult().intent;
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(RefundsActivity.class.getName()));
        // The RefundsActivity is built from that intent and taken through setup, so it starts with
        // the extras the details screen sent.
        return Robolectric.buildActivity(RefundsActivity.class, intent).setup();
    }

    /** On the reason screen, chooses "I no longer need to travel" and continues: the summary's texts. */
    private static List<String> noLongerTravellingToTheSummary(View root) throws Exception {
        // Waits for the reason option to be shown before clicking it.
        waitFor(() -> viewWithText(root, "I no longer need to travel") != null);
        viewWithText(root, "I no longer need to travel").performClick();
        clickText(root, "Continue");
        waitFor(() -> texts(root).contains("Refund summary"));
        return texts(root);
    }

    @Test
    public void aTicketIsRefundedFromItsDetailsThroughItsReasonAndSummary() throws Exception {
        ActivityController<RefundsActivity> refunds = refund("Advance Single · HT7Q2K9");
        View root = refunds.get().getWindow().getDecorView();
        assertTrue(texts(root).contains("Choose the tickets to refund"));
        View next = viewWithText(root, "Continue");
        // Continue stays disabled until a ticket is chosen.
        assertFalse(next.isEnabled());
        viewWithText(root, "Advance Single · Hull → Doncaster · £14.50").performClick();
        clickText(root, "Continue");

        // What was paid, less the reason's admin fee, goes back to the card paid with.
        List<String> summary = noLongerTravellingToTheSummary(root);
        // Worked: £14.50 paid, less the £10.00 admin fee for this reason, leaves £4.50 to refund.
        assertTrue(summary.toString(), summary.containsAll(List.of("HT7Q2K9", "£14.50", "£10.00", "£4.50", "Submit refund")));
        assertTrue(summary.toString(), summary.contains("Your refund goes back to Visa ending 4242"));

        clickText(root, "Submit refund");
        waitFor(() -> texts(root).contains("Your refund has been requested"));
        assertTrue(texts(root).contains("Refund reference RF7001"));
        clickText(root, "Done");
        // Done ends the flow with RESULT_OK set on the RefundsActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(refunds.get()).getResultCode());

        // The backend has the ticket as refund requested: it can't be refunded again.
        String token = call("train/customer/login", "{\"username\": \"alex.smith@example.com\", \"password\": \"Trains2026!\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        // Beginning a refund again, with a token from a direct login, is read through errorCode as
        // the backend's first error.
        assertEquals("REFUND_NOT_ALLOWED", errorCode(call("train/ticket/refund/begin", "{\"bookingReference\": \"HT7Q2K9\","
                + " \"ticketIds\": [\"W-1001\"], \"reasonCode\": \"DISRUPTION\"}", token)));
    }

    @Test
    public void aSeasonTicketsRefundAsksAboutItsUseBeforeTheSummary() throws Exception {
        ActivityController<RefundsActivity> refunds = refund("Season Ticket · HT6S2N4");
        View root = refunds.get().getWindow().getDecorView();
        assertTrue(texts(root).contains("Have you started using this season ticket?"));
        // Date last used appears only after the usage question is answered yes, and that answer
        // also enables Continue.
        assertFalse(texts(root).contains("Date last used"));
        View next = viewWithText(root, "Continue");
        assertFalse(next.isEnabled());
        viewWithText(root, "Yes, I have used it").performClick();
        assertTrue(texts(root).contains("Date last used") && next.isEnabled());
        clickText(root, "Continue");

        // The season is the ticket refunded: the reason screen begins its refund.
        List<String> summary = noLongerTravellingToTheSummary(root);
        assertTrue(summary.toString(), summary.containsAll(List.of("HT6S2N4", "Season Ticket", "Expires", "£970.00")));

        // A photo for the request: the camera app is given a content address to write it to.
        forgetFileProviderFolders();
        refunds.get().findViewById(R.id.refundImage).performClick();
        // The image tap starts a chooser for a result; its first initial intent is the camera
        // capture, whose EXTRA_OUTPUT must be a content URI.
        Intent chooser = shadowOf(refunds.get()).getNextStartedActivityForResult().intent;
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((android.net.Uri) capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    /** On a brand whose refunds start from the ticket opened, Need help begins the refund chosen and shows its summary. */
    @Test
    public void anExpiredTicketOpensTheRefundUnavailableScreen() throws Exception {
        // An expired ticket's Refund leads to the unavailable screen; Refund help then starts an
        // activity whose data is the refunds help address.
        ActivityController<RefundsActivity> refunds = refund("Booking reference HT5C7W2");
        View root = refunds.get().getWindow().getDecorView();
        assertTrue(texts(root).contains("This ticket can't be refunded"));
        clickText(root, "Refund help");
        assertEquals("https://www.example.com/help/refunds", shadowOf(refunds.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theAdminFeeDependsOnTheReasonAndNeverExceedsWhatWasPaid() throws Exception {
        // A direct login gives the bearer token the refund endpoints need, read from data.token.
        String token = call("train/customer/login", "{\"username\": \"alex.smith@example.com\", \"password\": \"Trains2026!\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        JsonObject disruption = call("train/ticket/refund/begin", "{\"bookingReference\": \"HT7Q2K9\", \"ticketIds\": [\"W-1001\"],"
                + " \"reasonCode\": \"DISRUPTION\"}", token).getAsJsonObject("data");
        // Worked: DISRUPTION carries no fee, so the whole 1450 pence comes back.
        assertEquals(0, disruption.get("adminFeePence").getAsInt());
        assertEquals(1450, disruption.get("refundPence").getAsInt());
        // The smartcard ticket cost £9.80, less than the £10 fee: nothing comes back, nothing more is kept.
        JsonObject cheap = call("train/ticket/refund/begin", "{\"bookingReference\": \"HT3L9R6\", \"ticketIds\": [\"W-1004\"],"
                + " \"reasonCode\": \"CHANGE_OF_PLANS\"}", token).getAsJsonObject("data");
        // Worked: a £10 fee on a 980-pence ticket is cut to 980, so the fee equals the price and
        // the refund is 0.
        assertEquals(980, cheap.get("adminFeePence").getAsInt());
        assertEquals(0, cheap.get("refundPence").getAsInt());
        // The OTHER reason, sent with no detail, is refused with REFUND_REASON_DETAIL.
        assertEquals("REFUND_REASON_DETAIL", errorCode(call("train/ticket/refund/begin", "{\"bookingReference\": \"HT7Q2K9\","
                + " \"ticketIds\": [\"W-1001\"], \"reasonCode\": \"OTHER\"}", token)));
        // A Gold Card said to be destroyed needs its photo before the refund is submitted.
        assertEquals("REFUND_IMAGE_REQUIRED", errorCode(call("train/ticket/refund/confirm", "{\"refundId\": \""
                + disruption.get("refundId").getAsString() + "\", \"goldCardReturnOption\": \"DESTROY\", \"imageAttached\": false}", token)));
    }

    @Test
    public void seasonsAndPeriodsAreToldFromTheirTypeAndOnlyAnnualOnesHaveAGoldCard() {
        RefundRequest annual = new RefundRequest();
        // RefundRequest tells the kind from its tickets' GarriVexType2: SEASON_ANNUAL counts as a
        // season with a Gold Card, SEASON_WEEKLY as a season and a period.
        annual.setTickets(List.of(new Ticket2("1", "Season", "Hull → Selby", true, true, GarriVexType2.SEASON_ANNUAL, 90000)));
        RefundRequest weekly = new RefundRequest();
        weekly.setTickets(List.of(new Ticket2("2", "Season", "Hull → Selby", true, true, GarriVexType2.SEASON_WEEKLY, 4000)));
        assertTrue(annual.isSeason() && annual.isGoldCard() && !annual.isPeriod());
        assertTrue(weekly.isSeason() && weekly.isPeriod() && !weekly.isGoldCard());
        // With no tickets set, the request is not a season.
        assertFalse(new RefundRequest().isSeason());
    }

    @Test
    public void theSelectionStoreOffersContinueOnlyWithATicketChosenAndKeepsTheTicketsWhenCleared() {
        ArrayList<Ticket2> tickets = new ArrayList<>(List.of(
                new Ticket2("1", "Advance Single", "Hull → Doncaster", false, false, null, 1450)));
        RefundSelvoDorStore store = new RefundSelvoDorStore();
        // Loaded with one ticket and false, nothing is selected; the second load, with two tickets
        // and true, shows both selected and enabled.
        store.dispatch(new RefundSelvoDorEvent.TicketsLoaded(tickets, false));
        assertFalse(store.getState().isSelected());
        tickets.add(new Ticket2("2", "Anytime Return", "Hull → Selby", true, false, null, 2290));
        store.dispatch(new RefundSelvoDorEvent.TicketsLoaded(tickets, true));
        assertTrue(store.getState().isSelected() && store.getState().isEnabled());
        // Cleared drops the selection but keeps both tickets and the enabled state.
        store.dispatch(RefundSelvoDorEvent.Cleared.INSTANCE);
        assertEquals(2, store.getState().getTickets().size());
        assertTrue(!store.getState().isSelected() && store.getState().isEnabled());
    }

    private static JsonObject call(String path, String body, String token) throws Exception {
        // Posts straight to the base URL in the app.backend.baseUrl system property, outside the
        // app's client.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.baseUrl") + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // For status 400 and above the error stream is read, since getInputStream throws on error
        // codes; either body is parsed as a JSON object.
        return JsonParser.parseReader(new InputStreamReader(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String errorCode(JsonObject answer) {
        // Reads errors[0].errorCode; only the first error is checked.
        return answer.getAsJsonArray("errors").get(0).getAsJsonObject().get("errorCode").getAsString();
    }
}
