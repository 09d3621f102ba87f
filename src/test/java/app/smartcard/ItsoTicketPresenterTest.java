/*
 * Runs the ITSO ticket presenter against a recording view and a card loader that either reports
 * NFC off or fails with a message naming the ticket reference. The helper loads a ticket parsed
 * from JSON, attaches the view and starts loading. Each test then only checks the events that the
 * view and the NFC callback recorded, in order.
 */
package app.smartcard;

import static org.junit.Assert.assertEquals;

import app.welvimex.ItsoTicketPresenter;
import app.welvimex.ItsoTicketView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.net.models.UserFriendlyException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The ITSO load dialog's presenter over the card session's outcomes. */
public class ItsoTicketPresenterTest {

    private final List<String> seen = new ArrayList<>();
    /**
     * The positive action from the last showError, which the retry test invokes.
     */
    private Function0<Unit> retry;

    private final ItsoTicketView view = new ItsoTicketView() {
        public void onCodeEnteredClicked(String code) { }
        public void onCancelled() { seen.add("cancelled"); }
        public void onFinished() { seen.add("finished"); }
        public void showError(UserFriendlyException e, String title, String message, Function0<Unit> positive, Function0<Unit> negative) {
            seen.add("error: " + message);
            retry = positive;
        }
        public void startLoading() { seen.add("loading"); }
        public void showSuccessAnimation() { seen.add("loaded"); }
    };

    private ItsoTicketPresenter presenter(boolean nfcOn) {
        // With NFC on, the loader always fails: reference HT9 gives "No card for HT9".
        ItsoTicketPresenter presenter = new ItsoTicketPresenter((reference, listener) -> {
            if (!nfcOn) listener.onNfcDisabled(); else listener.onLoadFailed("No card for " + reference);
        }, () -> { seen.add("nfc off"); return Unit.INSTANCE; });
        presenter.loadDirectTicket(new com.google.gson.Gson().fromJson("{\"reference\": \"HT9\"}", DirectFulfillmentTicket.class));
        presenter.attachView(view);
        // The ticket is set and the view attached before loading starts, and the tests expect
        // "loading" as the view's first event.
        presenter.onLoadingStarted();
        return presenter;
    }

    @Test
    public void aFailedLoadShowsTheReasonAndItsRetryLoadsAgain() {
        presenter(true);
        // Invoking the error's retry starts a second load, which is the trailing "loading" in the
        // expected list.
        retry.invoke();
        assertEquals(List.of("loading", "error: No card for HT9", "loading"), seen);
    }

    @Test
    public void withNfcOffTheDialogClosesAndSaysSo() {
        presenter(false);
        // With NFC off, no error is shown: the callback runs and the view is told to finish.
        assertEquals(List.of("loading", "nfc off", "finished"), seen);
    }
}
