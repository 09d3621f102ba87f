/*
 * Tests signing in and out through the account activity that My account opens, against a
 * BackendServer started before each test and stopped after it. Each outcome is checked three ways:
 * what the app saved through SecureStorageManager, whether the backend counts a token as signed
 * in, and what the repository's session flow emits. Tests sign in with shared helpers, pass the
 * account activity's result back to the host with returnResult, and reopen My account to read the
 * menu.
 */
package com.selridex.myaccount;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.returnResult;
import static app.ticketsearch.BuyTicketsTest.signIn;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.BuyTicketsTest.viewWithText;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ticketsearch.BuyTicketsTest;
import com.firsthulltrains.R;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.BackendServer;

/** Signing in and out from the start, through the account screens, and the session token's renewal. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Kept only to ask about tokens and to expire sessions; stop() is static and takes no
     * instance.
     */
    private BackendServer backend;
    private ActivityController<BottomBarHostActivity> host;
    private SecureStorageManager storage;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start();
        host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        // Built on the host activity's context; the tests use it to read the token and emails the
        // app saved.
        storage = new SecureStorageManagerImpl(host.get());
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Taps My account on the Settings tab; returns the account screens it opens. */
    private ActivityController<MyAccountContainerActivity> openMyAccount() {
        return AccountMenuAndSettingsTest.openMyAccount(host);
    }

    /** Whether the session that the account screens' repository observes is signed in now. */
    private static boolean observedSession() throws Exception {
        // This fragment is never attached to an activity; it only receives the injected
        // repository.
        login.LoginFragment form = new login.LoginFragment();
        // Injected from the app's own component, so the repository observes the same session as
        // the account screens.
        com.selridex.app.App.getInstance().getAppComponent().myAccountComponent().inject(form);
        // runBlocking waits for the first value that observeSession emits, so the answer is the
        // session state at the time of the call.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> FlowKt.first(form.getRepository().observeSession(), next));
    }

    @Test
    public void signsInFromMyAccountAndThenOpensTheAccountMenu() throws Exception {
        ActivityController<MyAccountContainerActivity> account = openMyAccount();
        signIn(account, "Trains2026!");
        returnResult(host, account);

        // Result code and action extra are read from the activity that returnResult just finished;
        // a missing extra would read as the default 0.
        assertEquals(Activity.RESULT_OK, shadowOf(account.get()).getResultCode());
        assertEquals(2, shadowOf(account.get()).getResultIntent().getIntExtra("action", 0));
        assertEquals("alex.smith@example.com", storage.getLoginEmail());
        // The saved token must be one the backend still counts as signed in.
        assertTrue(backend.isSignedIn(storage.getUserAuthToken()));
        assertTrue(observedSession());

        View menu = openMyAccount().get().getWindow().getDecorView();
        waitFor(() -> viewWithText(menu, "Log out") != null);
        // On failure the message lists every text the menu shows.
        assertTrue(texts(menu).toString(), texts(menu).contains("alex.smith@example.com"));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheBackendsMessage() throws Exception {
        ActivityController<MyAccountContainerActivity> account = openMyAccount();
        // A wrong password; the helper otherwise signs in as in the first test.
        signIn(account, "Trains2025!");

        TextView error = account.get().findViewById(R.id.login_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("The email address or password is not correct.", error.getText().toString());
        // A refused sign-in keeps the account activity open and saves no token.
        assertFalse(account.get().isFinishing());
        assertNull(storage.getUserAuthToken());
    }

    @Test
    public void signingOutFromTheAccountMenuEndsTheSessionAndClearsItsData() throws Exception {
        ActivityController<MyAccountContainerActivity> login = openMyAccount();
        signIn(login, "Trains2026!");
        returnResult(host, login);
        // Kept before signing out because signing out clears the stored copy.
        String token = storage.getUserAuthToken();

        ActivityController<MyAccountContainerActivity> account = openMyAccount();
        View menu = account.get().getWindow().getDecorView();
        waitFor(() -> viewWithText(menu, "Log out") != null);
        clickText(menu, "Log out");
        // Log out opens a confirming dialog, the latest one; its positive button confirms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnResult(host, account);

        assertEquals(20, shadowOf(account.get()).getResultIntent().getIntExtra("action", 0));
        // Both the backend sign-out and the clearing of storage may finish after returnResult, so
        // the test waits for each of them.
        waitFor(() -> !backend.isSignedIn(token));
        waitFor(() -> storage.getUserAuthToken() == null);
        assertNull(storage.getLoginEmail());
        assertNull(storage.getLastLoginEmail());
        assertFalse(observedSession());
    }

    @Test
    public void anExpiredSessionTokenIsRenewedByTheNextCallThatBearsIt() throws Exception {
        ReviewYourOrderFragment review = BuyTicketsTest.reviewFirstFare(host.get());
        BuyTicketsTest.signInAndChooseDelivery(host, review, "Download to the app", "eTicket");
        String expired = storage.getUserAuthToken();
        // The token saved during sign-in now belongs to an expired session.
        backend.expireSessions();

        // The saved cards and the purchase need the session.
        BuyTicketsTest.openCardPage(review);

        // Opening the card page has made calls with the expired token, and these must have stored
        // a different token.
        String renewed = storage.getUserAuthToken();
        assertNotEquals(expired, renewed);
        assertFalse(backend.isSignedIn(expired));
        assertTrue(backend.isSignedIn(renewed));
    }
}
