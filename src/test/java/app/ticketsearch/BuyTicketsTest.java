/*
 * Drives the app from a freshly set-up host activity through choosing a fare to Review your order.
 * From there it covers promo codes, sign-in, delivery, card and wallet payment, season holder
 * details and travelcards, checking screen texts, backend answers and logged events.
 * reviewFirstFare builds on the search helpers of TicketSearchFormTest and returns the review
 * fragment that each test then works on. A screen started for a result goes through openStarted,
 * then the user's steps, then returnResult, which keeps the host paused in between and then feeds
 * it the result. The payment web page is driven by followLink, which reads links out of fetched
 * HTML and offers them to the app's WebViewClient as a browser would.
 */
package app.ticketsearch;

import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.firstRow;
import static app.ticketsearch.TicketSearchFormTest.openTrainTab;
import static app.ticketsearch.TicketSearchFormTest.outwardList;
import static app.ticketsearch.TicketSearchFormTest.searchHullToKingsCross;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity;
import com.selridex.myaccount.MyAccountContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.util.ArrayList;
import java.util.List;

import trainticket.TrainTicketFragment;
import standin.backend.BackendServerRule;

/**
 * Buying the chosen fare, from the start, against the stand-in backend: Review your order, promo
 * codes, delivery, payment and the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTicketsTest {

    /**
     * JUnit applies this rule around each test method, so the backend it manages is set up and
     * torn down per test.
     */
    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /** Every text shown in the view's tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Visibility is checked only on the TextView itself, so a visible TextView inside a GONE
        // or INVISIBLE parent is still collected. Buttons and EditTexts count too, because they
        // extend TextView.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        // Pre-order, depth first: a parent's own text comes before its children's, which keeps a
        // label and its value next to each other for the joined-string checks in the tests.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Searches Hull to Kings Cross, picks the first service's first fare and continues to Review your order. */
    public static ReviewYourOrderFragment reviewFirstFare(BottomBarHostActivity activity) throws Exception {
        TrainTicketFragment tab = openTrainTab(activity);
        // Hour 5 on the next weekday, the same search each fare test starts from.
        SelvoDorFragment services = searchHullToKingsCross(activity, tab, 5);
        firstRow(outwardList(services)).performClick();
        // The tap adds the fare list as a child fragment of the services screen after posted work
        // runs, so it is polled rather than read at once.
        waitFor(() -> child(services, fares.FareSelectionFragment.class) != null);
        RecyclerView fareList = child(services, fares.FareSelectionFragment.class).requireView().findViewById(R.id.serviceList);
        // Called only to lay the list out: the RecyclerView has no child views until measured and
        // laid out. The returned row is ignored.
        firstRow(fareList);
        // Clicks the first row that has a click listener and skips rows without one. If no row has
        // one, nothing is chosen and the wait on the continue button times out.
        for (int i = 0; i < fareList.getChildCount(); i++) {
            if (fareList.getChildAt(i).hasOnClickListeners()) {
                fareList.getChildAt(i).performClick();
                break;
            }
        }
        // Runs the work the fare click posted before the continue button is looked at.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View next = services.requireView().findViewById(R.id.selvo_dor_continue);
        // Polled rather than asserted, since the button may only become enabled after later looper
        // work.
        waitFor(next::isEnabled);
        next.performClick();
        // Both the fragment and its view are required, because requireView below throws while the
        // view does not exist yet.
        waitFor(() -> child(services, ReviewYourOrderFragment.class) != null
                && child(services, ReviewYourOrderFragment.class).getView() != null);
        ReviewYourOrderFragment review = child(services, ReviewYourOrderFragment.class);
        RecyclerView rows = review.requireView().findViewById(R.id.recyclerView);
        // The review rows come from an adapter that fills later. Returning before it has items
        // would let callers read an empty list.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return review;
    }

    /** Searches a season ticket from Hull to Kings Cross and continues with its fare to Review your order. */
    static ReviewYourOrderFragment reviewFirstSeasonFare(BottomBarHostActivity activity) throws Exception {
        // Switches the train tab's form to season. reviewFirstFare then calls openTrainTab again
        // and relies on the choice surviving that call, so its search is a season search.
        openTrainTab(activity).requireView().findViewById(R.id.ticketTypeButtonSeason).performClick();
        ShadowLooper.idleMainLooper();
        return reviewFirstFare(activity);
    }

    /**
     * Texts of the review rows after a full-height layout, so rows below the first screenful are
     * included.
     */
    public static List<String> shownTexts(ReviewYourOrderFragment review) {
        return texts(laidOutRows(review));
    }

    /** The first view in the tree whose text contains the text, or null. */
    public static View viewWithText(View view, String text) {
        // Substring match with no visibility check, taking the first TextView in depth-first
        // order. A TextView is tested before anything under it.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    public static void clickText(View root, String text) {
        // The assertion fails with the wanted text as its message when nothing shows it. The loop
        // then climbs from the TextView to the nearest ancestor with a click listener, because a
        // row's label is often not the clickable view.
        View view = viewWithText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * The activity started for a result from the host, run to its first screen; the host is paused
     * meanwhile, as it would be.
     */
    public static <T extends Activity> ActivityController<T> openStarted(ActivityController<BottomBarHostActivity> host, Class<T> type) {
        // Takes started-for-result intents in order and drops those for other classes until one
        // names the wanted class. Each call consumes an intent, so a dropped one can't be fetched
        // again.
        Intent intent = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        while (!type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(host.get()).getNextStartedActivityForResult().intent;
        }
        // The host is paused before the new activity is built, following Android's lifecycle
        // order. returnResult resumes it.
        host.pause();
        // setup takes the new activity through create, start, resume and visible, so its screen is
        // ready for input.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** AndroidX's FileProvider keeps the folders it first saw for good, and each test has folders of its own. */
    public static void forgetFileProviderFolders() throws ReflectiveOperationException {
        // Reads the private static field by name through reflection and empties its map, so a
        // later lookup can't reuse folders kept from an earlier test's context.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Hands the finished activity's result back to the host, which resumes. */
    public static void returnResult(ActivityController<BottomBarHostActivity> host, ActivityController<? extends Activity> started) throws Exception {
        // The result is final only once the started screen is finishing, so result code and data
        // are read after that.
        waitFor(started.get()::isFinishing);
        // The started controller's intent is passed as the request, so the host's shadow can match
        // it to its pending startActivityForResult and deliver onActivityResult.
        shadowOf(host.get()).receiveResult(started.getIntent(), shadowOf(started.get()).getResultCode(),
                shadowOf(started.get()).getResultIntent());
        // Resumes only after the result is handed over, since Android delivers onActivityResult
        // before onResume. The idle then runs work the result posted.
        host.resume();
        ShadowLooper.idleMainLooper();
    }

    /** Signs in on the account screens' login form as the stand-in's customer, with the password. */
    public static void signIn(ActivityController<MyAccountContainerActivity> account, String password) throws Exception {
        // The login form may be added after setup, so its email field is awaited before typing.
        waitFor(() -> account.get().findViewById(R.id.login_email) != null);
        ((EditText) account.get().findViewById(R.id.login_email)).setText("alex.smith@example.com");
        ((EditText) account.get().findViewById(R.id.login_password)).setText(password);
        // The end of sign-in is not awaited here. returnResult waits for the account screen to
        // finish.
        account.get().findViewById(R.id.login_sign_in).performClick();
    }

    /**
     * From Review your order: signs in through its login prompt with the stand-in's customer,
     * then chooses the delivery option, which the delivery row then shows as shownAs.
     */
    public static void signInAndChooseDelivery(ActivityController<BottomBarHostActivity> host, ReviewYourOrderFragment review,
            String delivery, String shownAs) throws Exception {
        // In the review rows, firstButton is the sign-in prompt's button. Clicking it starts the
        // account screen for a result, which openStarted then picks up.
        laidOutRows(review).findViewById(R.id.firstButton).performClick();
        ActivityController<MyAccountContainerActivity> account = openStarted(host, MyAccountContainerActivity.class);
        signIn(account, "Trains2026!");
        returnResult(host, account);

        // The delivery row appears only after the signed-in result has reached the review screen.
        waitFor(() -> viewWithText(laidOutRows(review), "Choose how to get your tickets") != null);
        clickText(laidOutRows(review), "Choose how to get your tickets");
        ActivityController<ElviRiaContainerActivity> options = openStarted(host, ElviRiaContainerActivity.class);
        // The whole decor view is searched, so the delivery text is found wherever the options
        // screen puts it.
        View screen = options.get().getWindow().getDecorView();
        waitFor(() -> viewWithText(screen, delivery) != null);
        clickText(screen, delivery);
        returnResult(host, options);
        // shownAs must equal one row text exactly, because contains here is List.contains, not a
        // substring test.
        waitFor(() -> shownTexts(review).contains(shownAs));
    }

    /**
     * Follows the link with the id on the page the WebView last loaded, as the WebView would: the
     * link and each redirect go through the app's WebViewClient first, and a page the app lets
     * load is fetched from the stand-in.
     */
    public static void followLink(WebView web, String id) throws Exception {
        // ShadowWebView records loaded URLs but does not fetch or render them, so the last page is
        // fetched again over HTTP to read its links.
        String page = fetch(shadowOf(web).getLastLoadedUrl()).body;
        // The pattern needs id directly before href in the tag, with exactly these quotes and one
        // space. The id is put into the regex as it is.
        Matcher link = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(page);
        // If no such link is found, the test fails with the whole page as its message.
        assertTrue(page, link.find());
        String url = link.group(1);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Since && binds tighter than ||, the loop goes on while the URL is non-null and either
        // the client lets the WebView load it or it is the page already loaded.
        // shouldOverrideUrlLoading runs on every check, so the app sees the link and each
        // redirect. Example: the link answers 302 to a URL the client takes over. The first pass
        // fetches the link and gets its Location. The next check offers that URL to the client,
        // which returns true, and the loop ends.
        while (url != null && !client.shouldOverrideUrlLoading(web, url) || url != null && url.equals(shadowOf(web).getLastLoadedUrl())) {
            Fetched answer = fetch(url);
            // No Location header means a final page: the client is told it finished, as a WebView
            // would do, and following stops.
            if (answer.location == null) {
                client.onPageFinished(web, url);
                url = null;
            } else {
                url = answer.location;
            }
        }
        // Runs whatever the client posted while it handled the URLs.
        ShadowLooper.idleMainLooper();
    }

    /**
     * One HTTP response: the body text and the Location header, which is null when the response
     * has none.
     */
    static final class Fetched {
        String body;
        String location;
    }

    static Fetched fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so followLink can offer each Location to the WebViewClient
        // itself.
        connection.setInstanceFollowRedirects(false);
        Fetched fetched = new Fetched();
        // Reading a header makes the connection send the request.
        fetched.location = connection.getHeaderField("Location");
        // getInputStream throws for status 400 and above, so the error stream is read instead.
        // Either body is decoded as UTF-8.
        try (java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            fetched.body = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        return fetched;
    }

    @Test
    public void continueOnAChosenFareShowsItsBasketInReviewYourOrder() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();

        ReviewYourOrderFragment review = reviewFirstFare(activity);

        // Joined with newlines so a label and its value in adjacent TextViews can be checked as
        // one string, as in the total check below.
        String shown = String.join("\n", shownTexts(review));
        assertTrue(shown, shown.contains("Journey to London Kings Cross"));
        assertTrue(shown, shown.contains("Advance Single"));
        // A single's ticket row gives the ticket's usage.
        assertTrue(shown, shown.contains("Advance Single: \nAny permitted route"));
        assertTrue(shown, shown.contains("Total to pay\n£32.57"));
    }

    /** The review screen's rows laid out, so every row (the promo row at the bottom too) exists. */
    public static RecyclerView laidOutRows(ReviewYourOrderFragment review) {
        RecyclerView rows = review.requireView().findViewById(R.id.recyclerView);
        // An exact height of 20000 pixels lets the RecyclerView bind every row, not just a
        // screenful. The width of 1080 matches firstRow's.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    /**
     * Opens the promo entry row, types the code and submits it without waiting, so callers poll
     * for the outcome.
     */
    static void applyPromo(ReviewYourOrderFragment review, String code) {
        RecyclerView rows = laidOutRows(review);
        rows.findViewById(R.id.add_promotional_code).performClick();
        ((TextView) rows.findViewById(R.id.et_promocode)).setText(code);
        rows.findViewById(R.id.cv_add_promo).performClick();
    }

    @Test
    public void aValidPromoCodeTakesItsDiscountAndAnInvalidOneIsRefused() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        ReviewYourOrderFragment review = reviewFirstFare(activity);

        // The refusal message names the code and is shown in the negative promo text view.
        applyPromo(review, "NOPE");
        waitFor(() -> ((TextView) laidOutRows(review).findViewById(R.id.promocode_text_negative)).getText().toString()
                .contains("The promotion code NOPE is not valid"));

        // HULL10 takes 10% off the £32.57 fare.
        applyPromo(review, "HULL10");
        waitFor(() -> shownTexts(review).contains("Promotional code applied"));
        String shown = String.join("\n", shownTexts(review));
        assertTrue(shown, shown.contains("Total to pay\n£29.31"));
        // 2931 pence is 3257 less 10%, that is 3257 − 325.7 = 2931.3, kept as 2931. Reading the
        // basket back from the backend shows the discount was applied there too, not only on
        // screen.
        assertEquals(Integer.valueOf(2931), com.selridex.app.App.getInstance().getAppComponent().ticketBackendApi()
                .fetchBasketInfo().blockingFirst().getData().getTotalCostInPence());
    }

    @Test
    public void aSignedInCustomerPaysWithASavedCardOnThePaymentPageSeesTheOrderConfirmationAndItsEventsAreSent() throws Exception {
        // The controller is kept rather than its activity, because openStarted and returnResult
        // must pause and resume the host.
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        // Before sign-in, the review screen shows the sign-in prompt.
        assertTrue(shownTexts(review).contains("Sign in"));

        signInAndChooseDelivery(host, review, "Download to the app", "eTicket");

        // After this the WebView is on the card page, which carries the pay link.
        WebView web = openCardPage(review);
        // The review fragment is a child of the services screen, so the confirmation is looked up
        // there too.
        SelvoDorFragment services = (SelvoDorFragment) review.getParentFragment();
        followLink(web, "pay");

        // Waits for both the confirmation fragment and its confirmation text, which may be filled
        // in after the fragment appears.
        waitFor(() -> child(services, app.orderconfirmation.OrderConfirmationFragment.class) != null
                && String.join("\n", texts(child(services, app.orderconfirmation.OrderConfirmationFragment.class).requireView()))
                        .contains("We have sent your booking confirmation to alex.smith@example.com"));
        String confirmation = String.join("\n", texts(child(services, app.orderconfirmation.OrderConfirmationFragment.class).requireView()));
        assertTrue(confirmation, confirmation.contains("Booking reference") && confirmation.contains("Advance Single"));

        // The purchase events reach the app's analytics (App Center), in the order the customer went.
        List<String> events = new ArrayList<>();
        // The analytics SDK's log lines under this tag, in the order they were logged.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("AppCenterAnalytics")) {
            events.add(item.msg);
        }
        String sent = String.join("\n", events);
        // Each indexOf gives where that event first appears in the joined log, so the chain of
        // comparisons checks the order delivery, saved card, confirmation.
        assertTrue(sent, sent.indexOf("trackEvent: Purchase - Delivery option - selected - ") < sent.indexOf("trackEvent: PaymentCards - saved card selected")
                && sent.indexOf("trackEvent: PaymentCards - saved card selected") < sent.indexOf("trackEvent: Purchase - Order confirmed - "));
        // indexOf gives -1 for a missing event, and -1 is below any found index. Without this
        // check, a missing delivery event would still pass the order check above.
        assertTrue(sent, sent.indexOf("trackEvent: Purchase - Delivery option - selected - ") >= 0);
    }

    /** From Review your order: Pay by card with the saved card, on to the payment page's card details. */
    public static WebView openCardPage(ReviewYourOrderFragment review) throws Exception {
        // For a basket with no season ticket, Pay by card opens the saved-card sheet. A season
        // basket goes to the holder's details first, as the season test shows.
        clickText(laidOutRows(review), "Pay by card");
        SelvoDorFragment services = (SelvoDorFragment) review.getParentFragment();
        waitFor(() -> child(services, paymentcards.PaymentCardsSheet.class) != null);
        // Pressing newCardButton on the sheet leads here to the cards list, where the saved card
        // is picked.
        child(services, paymentcards.PaymentCardsSheet.class).requireView().findViewById(R.id.newCardButton).performClick();
        waitFor(() -> child(services, paymentcards.PaymentCardsFragment.class) != null);
        RecyclerView cards = child(services, paymentcards.PaymentCardsFragment.class).requireView().findViewById(R.id.recyclerView);
        // firstRow lays the list out, so the rows exist as views before the masked card number is
        // searched for.
        waitFor(() -> firstRow(cards) != null && viewWithText(cards, "VISA ************1111") != null);
        clickText(cards, "VISA ************1111");

        waitFor(() -> child(services, paymentwebpage.PaymentWebPageFragment.class) != null);
        WebView web = child(services, paymentwebpage.PaymentWebPageFragment.class).requireView().findViewById(R.id.internalWebView);
        // The web page fragment starts its load after posted work. A non-null last URL is what
        // followLink needs in order to fetch the page.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Following the card link leaves the WebView on the card details page, whose pay, decline
        // and timeout links the tests then choose.
        followLink(web, "card");
        return web;
    }

    /** The payment page's end dialog shows the title; its OK leaves the page for Review your order. */
    static void dismissEndDialog(ReviewYourOrderFragment review, String title) throws Exception {
        SelvoDorFragment services = (SelvoDorFragment) review.getParentFragment();
        // getLatestDialog returns the newest dialog from any source. The title check confirms it
        // is the payment page's end dialog and not an older one.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(title));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the OK button posted.
        ShadowLooper.idleMainLooper();
        // The page fragment going away is what lets openCardPage start a new attempt from Review
        // your order.
        waitFor(() -> child(services, paymentwebpage.PaymentWebPageFragment.class) == null);
    }

    @Test
    public void aDeclinedCardOrATimedOutPaymentPageEndsInItsDialogWithNoOrder() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ReviewYourOrderFragment review = reviewFirstFare(host.get());
        signInAndChooseDelivery(host, review, "Download to the app", "eTicket");

        // Each attempt opens a fresh card page from Review your order. The second one can only
        // start because dismissEndDialog took the app back there.
        followLink(openCardPage(review), "decline");
        dismissEndDialog(review, "Payment failed");

        followLink(openCardPage(review), "timeout");
        dismissEndDialog(review, "Payment timed out");
        // After both failed attempts, no confirmation fragment exists.
        assertEquals(null, child((SelvoDorFragment) review.getParentFragment(), app.orderconfirmation.OrderConfirmationFragment.class));
    }

    @Test
    public void googlePayIsCancelledUnlessTheWalletReturnsPaymentDataWhichPaysTheBasket() throws Exception {
        // Makes the wallet client report ready-to-pay, so the wallet button is offered. This is a
        // static test switch, and finally resets it so a failed assertion can't leave it on for
        // later tests.
        com.google.android.gms.wallet.PaymentsClient.setReadyToPayForTest(true);
        try {
            ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
            ReviewYourOrderFragment review = reviewFirstFare(host.get());
            signInAndChooseDelivery(host, review, "Download to the app", "eTicket");
            // The wallet button appears only once sign-in and delivery are done and readiness is
            // known.
            waitFor(() -> viewWithText(laidOutRows(review), "Pay with Google Pay") != null);
            SelvoDorFragment services = (SelvoDorFragment) review.getParentFragment();

            // Unless the test sets a payment, the wallet answers cancelled and the buttons come back.
            clickText(laidOutRows(review), "Pay with Google Pay");
            ShadowLooper.idleMainLooper();
            // After the cancelled answer the button is enabled again, and polling for that
            // confirms the screen has finished handling it.
            waitFor(() -> viewWithText(laidOutRows(review), "Pay with Google Pay").isEnabled());
            assertEquals(null, child(services, app.orderconfirmation.OrderConfirmationFragment.class));

            // With payment data set, the next press gets a successful wallet answer, and that
            // payment pays the basket.
            com.google.android.gms.wallet.PaymentsClient.setPaymentDataForTest(com.google.android.gms.wallet.PaymentData.fromJson(
                    "{\"paymentMethodData\":{\"description\":\"Visa 1111\",\"tokenizationData\":{\"token\":\"tok-1\"}}}"));
            clickText(laidOutRows(review), "Pay with Google Pay");
            // Booking reference must equal one of the confirmation screen's texts exactly.
            waitFor(() -> child(services, app.orderconfirmation.OrderConfirmationFragment.class) != null
                    && texts(child(services, app.orderconfirmation.OrderConfirmationFragment.class).requireView()).contains("Booking reference"));
        } finally {
            com.google.android.gms.wallet.PaymentsClient.setReadyToPayForTest(false);
        }
    }

    @Test
    public void aSeasonTicketIsPaidForOnceItsHoldersDetailsAreGivenAndKept() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ReviewYourOrderFragment review = reviewFirstSeasonFare(host.get());
        signInAndChooseDelivery(host, review, "Download to the app", "eTicket");

        // For a season ticket, Pay by card starts the holder's details screen for a result instead
        // of the cards sheet.
        clickText(laidOutRows(review), "Pay by card");
        ActivityController<com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller.EvraTorDetailsActivity> details =
                openStarted(host, com.selridex.main.tabs.tickets.rail.screens.seasoncustomerdetails.controller.EvraTorDetailsActivity.class);
        View form = details.get().getWindow().getDecorView();
        // Waits until a field is shown, so the form has been laid out before it is read.
        waitFor(() -> form.findViewById(R.id.evra_tor_details_initials).isShown());
        View submit = form.findViewById(R.id.button_container);
        // The details kept from last time fill the form.
        EditText surname = form.findViewById(R.id.evra_tor_details_surname);
        // The kept details arrive after posted work, so the surname is polled before it is
        // changed.
        waitFor(() -> surname.getText().toString().equals("Smith"));
        surname.setText("Jones");
        // The photocard number is required for the season ticket: without it the form can't be sent.
        ((EditText) form.findViewById(R.id.evra_tor_details_photocard)).setText("");
        // Checked straight after the text change with no looper idle, so the form updates the
        // button's state as the text changes.
        assertTrue(!submit.isEnabled());
        ((EditText) form.findViewById(R.id.evra_tor_details_photocard)).setText("PC1234");
        assertTrue(submit.isEnabled());
        submit.performClick();
        returnResult(host, details);
        // Reading the details back from the backend shows the edited surname was saved, not just
        // handed back to the host.
        assertEquals("Jones", com.selridex.app.App.getInstance().getAppComponent().ticketBackendApi()
                .getEvraTorDetails().blockingFirst().getData().getEvraTorDetailModel().getSurname());

        // With the details now kept, Pay by card goes straight to the cards sheet.
        clickText(laidOutRows(review), "Pay by card");
        waitFor(() -> child((SelvoDorFragment) review.getParentFragment(), paymentcards.PaymentCardsSheet.class) != null);
    }

    @Test
    public void aTravelcardChosenOnItsScreenIsAddedToTheBasketAndItsTotal() throws Exception {
        ReviewYourOrderFragment review = reviewWithTravelcard();
        String shown = String.join("\n", shownTexts(review));
        // The price details show the travelcard; the new £47.47 total (fare £32.57) earns 47 points.
        assertTrue(shown, shown.contains("Travelcard\n£14.90") && shown.contains("You will collect 47 Nectar points"));
    }

    @Test
    public void removingTheTravelcardTakesItOutOfTheBasket() throws Exception {
        ReviewYourOrderFragment review = reviewWithTravelcard();
        // Starts at the travelcard row's text and climbs to the nearest ancestor containing a
        // remove button, which is that row's own button.
        View row = viewWithText(laidOutRows(review), "1 x Anytime Day Travelcard Z1-6");
        while (row.findViewById(R.id.removeButton) == null) row = (View) row.getParent();
        row.findViewById(R.id.removeButton).performClick();

        // Waits for the row text to go, then reads the rows once for both checks.
        waitFor(() -> !shownTexts(review).contains("1 x Anytime Day Travelcard Z1-6"));
        String shown = String.join("\n", shownTexts(review));
        // The row offers travelcards again and the total is back to the fare's (£32.57, 32 points).
        assertTrue(shown, shown.contains("Add London Travelcards") && shown.contains("You will collect 32 Nectar points"));
    }

    /** Review your order with the first fare and the zones 1-6 travelcard chosen on its screen. */
    private static ReviewYourOrderFragment reviewWithTravelcard() throws Exception {
        // A controller is kept so the travelcard screen can be opened from the host and its result
        // returned.
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ReviewYourOrderFragment review = reviewFirstFare(host.get());

        // The trip to London offers travelcards, none chosen yet.
        clickText(laidOutRows(review), "Add London Travelcards");
        ActivityController<TravelcardReservationActivity> cards = openStarted(host, TravelcardReservationActivity.class);
        View screen = cards.get().getWindow().getDecorView();
        // The option list may be filled after the screen's setup.
        waitFor(() -> viewWithText(screen, "Travelcard zones 1-6, £14.90") != null);
        // Unlike clickText, this clicks the matched text view itself and not a clickable ancestor.
        viewWithText(screen, "Travelcard zones 1-6, £14.90").performClick();
        screen.findViewById(R.id.confirmButton).performClick();
        returnResult(host, cards);

        // The chosen travelcard appears as its own basket row once the result is handled.
        waitFor(() -> shownTexts(review).contains("1 x Anytime Day Travelcard Z1-6"));
        return review;
    }
}
