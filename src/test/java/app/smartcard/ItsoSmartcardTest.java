package app.smartcard;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.followLink;
import static app.ticketsearch.BuyTicketsTest.laidOutRows;
import static app.ticketsearch.BuyTicketsTest.openCardPage;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.returnResult;
import static app.ticketsearch.BuyTicketsTest.reviewFirstFare;
import static app.ticketsearch.BuyTicketsTest.signInAndChooseDelivery;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.openTrainTab;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import app.orderconfirmation.OrderConfirmationFragment;

import com.ecebs.rtd.enabler.ITSOFramework;
import com.firsthulltrains.R;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller.EvraTorDetailsActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.backend.BackendServerRule;

/** Loading a season ticket onto an ITSO smartcard, from the start, against the stand-in backend and SDK. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the delivery screen lays out its last option, the smartcard.
@Config(qualifiers = "h2000dp")
public class ItsoSmartcardTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @After
    public void resetCardReader() {
        ITSOFramework.setNfcEnabled(true);
        ITSOFramework.presentCard(null);
    }

    @Test
    public void aSeasonTicketBoughtForASmartcardLoadsOntoTheCardHeldToThePhoneOnceNfcIsOn() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        openTrainTab(host.get()).requireView().findViewById(R.id.ticketTypeButtonSeason).performClick();
        ShadowLooper.idleMainLooper();
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        signInAndChooseDelivery(host, review, "Smartcard", "Load onto smartcard at ");
        clickText(laidOutRows(review), "Pay by card");
        ActivityController<EvraTorDetailsActivity> details = openStarted(host, EvraTorDetailsActivity.class);
        View form = details.get().getWindow().getDecorView();
        waitFor(() -> form.findViewById(R.id.button_container).isEnabled());
        form.findViewById(R.id.button_container).performClick();
        returnResult(host, details);
        // The basket reloads with the holder's details before it can be paid for.
        View loading = review.requireView().findViewById(R.id.progressOverlay);
        waitFor(() -> loading.getVisibility() == View.GONE);
        followLink(openCardPage(review), "pay");
        SelvoDorFragment services = (SelvoDorFragment) review.getParentFragment();
        waitFor(() -> child(services, OrderConfirmationFragment.class) != null
                && texts(child(services, OrderConfirmationFragment.class).requireView()).contains("Load tickets to smartcard"));
        View confirmation = child(services, OrderConfirmationFragment.class).requireView();

        // NFC is off: the card can't be read, and the screen says so.
        ITSOFramework.setNfcEnabled(false);
        clickText(confirmation, "Load tickets to smartcard");
        waitFor(() -> shownDialogTexts().contains("NFC is switched off"));

        // With NFC on and the card held to the phone, the ticket is written to it.
        ITSOFramework.setNfcEnabled(true);
        ITSOFramework.presentCard("633597011234567890");
        clickText(confirmation, "Try again");
        waitFor(() -> shownDialogTexts().contains("Tickets loaded"));
        String reference = ((android.widget.TextView) confirmation.findViewById(R.id.bookingReferenceText)).getText().toString();
        assertEquals(List.of(reference), ITSOFramework.ticketsOn("633597011234567890"));

        // Turned while the dialog shows, the app closes the dialog, whose ticket is gone, and opens none.
        int shown = ShadowDialog.getShownDialogs().size();
        host.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** The texts of the dialogs showing. */
    private static List<String> shownDialogTexts() {
        List<String> shown = new java.util.ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return shown;
    }
}
