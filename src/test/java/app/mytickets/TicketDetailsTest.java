/*
 * Opens the details of one wallet booking, found by its reference, and checks two results of the
 * delay it carries. One test checks that the Delay Repay action appears beside the route text. The
 * other checks that an analytics event is written to the log once that action is shown. Both tests
 * reach the details screen through openDelayedTicket, which starts the host, signs in and builds
 * the started TicketDetailsActivity.
 */
package app.mytickets;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity;
import com.selridex.main.controller.BottomBarHostActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import wallet2.WorldlineWalletFragment;
import standin.backend.BackendServerRule;

/** A wallet ticket's details, from the start: its booking loaded from the stand-in backend, then its delay repay action. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailsTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /**
     * The wait comes first because the booking loads after the screen opens; the route text is
     * only checked once the claim action is present.
     */
    @Test
    public void aPastJourneyDelayedOverFifteenMinutesOffersADelayRepayClaim() throws Exception {
        View details = openDelayedTicket();
        waitFor(() -> texts(details).contains("Delay Repay: Claim compensation for a delay"));
        assertTrue(texts(details).toString(), texts(details).contains("Hull → Brough"));
    }

    @Test
    public void seeingTheDelayRepayActionSendsItsAnalyticsEvent() throws Exception {
        openDelayedTicket();
        // ShadowLog captures android.util.Log output. The check passes once any message under the
        // AppCenterAnalytics tag starts with trackEvent and names the view-ticket-details delay
        // repay event.
        waitFor(() -> ShadowLog.getLogsForTag("AppCenterAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("trackEvent: ") && log.msg.contains("dr_data_view_ticket_details")));
    }

    /**
     * The returned decor view lets callers search every text on the details screen, without
     * holding on to the activity.
     */
    private static View openDelayedTicket() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        WorldlineWalletFragment wallet = MyTicketsTest.openWallet(host.get());
        MyTicketsTest.signIn(host, wallet);

        clickText(wallet.requireView(), "HT5C7W2");
        // One second of main-looper time lets the click's posted work record the start intent that
        // openStarted reads.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return openStarted(host, TicketDetailsActivity.class).get().getWindow().getDecorView();
    }
}
