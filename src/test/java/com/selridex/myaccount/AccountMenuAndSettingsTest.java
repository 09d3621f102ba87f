/*
 * Runs account and settings flows from a freshly set-up BottomBarHostActivity against the backend
 * that BackendServerRule serves. The static helpers chain into one path. settingsTab presses the
 * tab, openMyAccount taps the toolbar action and takes the started account activity, signIn and
 * register fill its forms, and returnResult hands the outcome back to the host. RailcardsTest
 * reuses these helpers. Screens load asynchronously, so checks poll with waitFor over the laid-out
 * texts from shown. Railcard stores are cleared before each test and Timber trees are uprooted
 * after it, because both outlive a single test.
 */
package com.selridex.myaccount;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.followLink;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.returnResult;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.BuyTicketsTest.viewWithText;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.directory.DirectoryMenuItem;
import app.directory.DirectoryPresenter;
import app.settings.SettingsTabFragment;

import com.firsthulltrains.R;
import com.selridex.app.App;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs;
import com.selridex.myaccount.roomdb.BraroZaDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;
import standin.backend.BackendServerRule;

/**
 * From the start, against the stand-in backend: the Settings tab, the My Account menu on its
 * toolbar (sign-in, then the account directory), the Nectar card and the communication preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuAndSettingsTest {

    /**
     * A JUnit rule wraps every test, so each flow below has the backend it serves.
     */
    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Before
    public void forgetRailcards() throws Exception {
        // The railcard preferences and table are held in static instances, so without this a test
        // would see the cards stored by an earlier one.
        RailcardsTest.forgetRailcardStores();
    }

    /**
     * Presses the tab, then idles the looper so the fragment transaction runs before the fragments
     * are searched.
     */
    static Fragment settingsTab(ActivityController<BottomBarHostActivity> host) {
        host.get().findViewById(R.id.tab_settings).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : host.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsTabFragment) return fragment;
        }
        // Reached only when no SettingsTabFragment is attached after the press.
        throw new AssertionError("the settings tab is not showing");
    }

    /** The texts the view shows once laid out on a phone screen. */
    static String shown(View view) {
        // Views have no size until measured. An exact 1080 by 4000 pixel area gives phone width
        // and enough height for RecyclerView to create rows far down a list, since rows exist only
        // after layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        // Texts are joined with newlines, so a check such as "Settings\n" or a run of row names
        // also proves that the rows are adjacent and in order.
        return String.join("\n", texts(view));
    }

    /** Taps My Account on the settings tab's toolbar: the account screens open. */
    static ActivityController<MyAccountContainerActivity> openMyAccount(ActivityController<BottomBarHostActivity> host) {
        // settingsTab is called again here, so opening My Account always switches to the settings
        // tab first.
        Toolbar bar = settingsTab(host).requireView().findViewById(R.id.toolbar);
        // My Account is an action view on the menu item, so the click goes to that view, not
        // through menu item selection.
        bar.getMenu().findItem(R.id.my_account).getActionView().performClick();
        // Takes the activity that the host recorded as started and runs it, so the account screens
        // are reached the way a user reaches them.
        return openStarted(host, MyAccountContainerActivity.class);
    }

    static void signIn(ActivityController<BottomBarHostActivity> host) throws Exception {
        // Signs in on the account activity, then passes its result back to the host so the host
        // sees the signed-in state.
        ActivityController<MyAccountContainerActivity> login = openMyAccount(host);
        app.ticketsearch.BuyTicketsTest.signIn(login, "Trains2026!");
        returnResult(host, login);
    }

    /** Signs in from My Account, then opens My Account again: the account directory. */
    static ActivityController<MyAccountContainerActivity> signedInDirectory(ActivityController<BottomBarHostActivity> host) throws Exception {
        signIn(host);
        // Opening My Account a second time, now signed in, shows the directory instead of the
        // sign-in form.
        ActivityController<MyAccountContainerActivity> account = openMyAccount(host);
        // "My railcards" is the last row checked for, so its arrival means the directory list has
        // filled.
        waitFor(() -> shown(screen(account)).contains("My railcards"));
        return account;
    }

    /** Registers a new customer (giving the Nectar card number, if any) from My Account's sign-in screen. */
    static ActivityController<MyAccountContainerActivity> register(ActivityController<BottomBarHostActivity> host,
            String email, String nectarCard) throws Exception {
        ActivityController<MyAccountContainerActivity> account = openMyAccount(host);
        // The account screens appear asynchronously, so each step waits for the view it is about
        // to press.
        waitFor(() -> account.get().findViewById(R.id.login_register) != null);
        account.get().findViewById(R.id.login_register).performClick();
        waitFor(() -> account.get().findViewById(R.id.registerButton) != null);
        ((EditText) account.get().findViewById(R.id.nestedNectarEditText)).setText(nectarCard);
        // The card field is filled before the shared helper fills names and email and submits; an
        // empty string means registering without a card.
        RegisterAndProfileTest.register(account.get(), "Sam", "Jones", email);
        return account;
    }

    /** Links the card number on the Nectar screen. */
    static void linkNectar(ActivityController<MyAccountContainerActivity> account, String number) {
        ((EditText) account.get().findViewById(R.id.nectar_card_number)).setText(number);
        // Takes any string, so the validation branches can be driven with empty or malformed
        // numbers.
        account.get().findViewById(R.id.nectar_link).performClick();
    }

    /** Logs out from the account directory, which closes the account screens. */
    static void logOut(ActivityController<BottomBarHostActivity> host, ActivityController<MyAccountContainerActivity> account) throws Exception {
        // Log out asks for confirmation in an AlertDialog; the positive button confirms it.
        clickText(screen(account), "Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The account activity finishes after logout, and its result is handed back to the host.
        returnResult(host, account);
    }

    static View screen(ActivityController<MyAccountContainerActivity> account) {
        // The decor view is the whole window, so texts from the toolbar are found along with the
        // screen content.
        return account.get().getWindow().getDecorView();
    }

    /** The analytics events the app logs (through Timber) from here on. */
    static List<String> trackedEvents() {
        // A fresh list for each caller; Timber sends every log message, of any priority, to each
        // planted tree.
        List<String> events = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Only the message is kept, in the "analytics event: ..." form that the checks
                // compare against.
                events.add(message);
            }
        });
        return events;
    }

    @After
    public void uprootTrees() {
        // Planted trees are static in Timber, so without uprooting them a test's recording tree
        // would keep collecting during later tests.
        Timber.uprootAll();
    }

    @Test
    public void settingsTabSetsWalkingDistanceResetsClearsSearchesOpensLocationAndSignsOut() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        PreferencesManager preferences = App.getInstance().getAppComponent().preferencesManager();
        // A recent search is stored first so that "Clear recent searches" has something to remove.
        preferences.saveRecentSearch(new FirstGroupLocation("Hull"), new FirstGroupLocation("Selby"));
        View screen = settingsTab(host).requireView();
        String shown = shown(screen);
        // Before any change the default walking distance of 800 m is shown, and Sign out is absent
        // because no one has signed in yet.
        assertTrue(shown, shown.contains("Settings\n") && shown.contains("800 m") && shown.contains("Version 4.74.2")
                && !shown.contains("Sign out"));

        clickText(screen, "Maximum walking distance");
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(1200, preferences.getWalkingDistance());
        assertTrue(shown(screen).contains("1200 m"));
        clickText(screen, "Reset settings");
        // Reset is checked at once with no looper idle, so it changes the preference
        // synchronously.
        assertEquals(800, preferences.getWalkingDistance());
        assertTrue(shown(screen).contains("800 m"));

        clickText(screen, "Clear recent searches");
        assertTrue(preferences.getRecentSearches().isEmpty());
        clickText(screen, "Location settings");
        // Location settings opens the system screen through ACTION_LOCATION_SOURCE_SETTINGS, which
        // Robolectric records instead of starting.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host.get()).getNextStartedActivity().getAction());

        // Signing in adds the Sign out row; pressing it shows a toast, and after the looper idles
        // the row is gone again.
        signIn(host);
        assertTrue(shown(screen).contains("Sign out"));
        clickText(screen, "Sign out");
        assertEquals("You have signed out", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertFalse(shown(screen).contains("Sign out"));
    }

    @Test
    public void myAccountListsTheConfiguredRowsOpensTheirPagesHintsAtExpiryAndClearsTheAccount() throws Exception {
        // Recording starts before the host is built, so every event of the flow is caught.
        List<String> events = trackedEvents();
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        // A railcard kept on the device that ends within a month.
        BraroZaDataBase.getInstance(host.get()).garvoriaDao().insertAll(List.of(new com.google.gson.Gson().fromJson(
                "{\"garvoria-id\":\"RC1\",\"end-date\":\"" + LocalDate.now().plusDays(10) + "\"}", app.garvoria.GarvoriaEntity.class)));
        // The stored card's end date is 10 days away, so the hint icon on the railcards row is
        // expected to show.
        ActivityController<MyAccountContainerActivity> account = signedInDirectory(host);
        String shown = shown(screen(account));
        // One joined string checks that the rows are present and also the order they appear in.
        assertTrue(shown, shown.contains("alex.smith@example.com\nLog out\nSupport\nBookings\nCustomer resources\neVouchers")
                && shown.contains("Payment details\nTerms, privacy and cookies\nCall us\nMy railcards"));
        // The hint icon is a sibling of the row's TextView, so it is looked up in that view's
        // parent.
        View railcards = (View) viewWithText(screen(account), "My railcards").getParent();
        assertEquals(View.VISIBLE, railcards.findViewById(R.id.hintIcon).getVisibility());

        clickText(screen(account), "Terms, privacy and cookies");
        waitFor(() -> shown(screen(account)).contains("Privacy policy"));
        clickText(screen(account), "Privacy policy");
        // The policy page opens through an activity intent whose data is the page address, not
        // inside the app.
        assertEquals("https://www.railco.example/privacy-policy/", shadowOf(account.get()).getNextStartedActivity().getDataString());
        // Back returns from the terms page to the directory, which still shows Log out.
        account.get().onBackPressed();
        waitFor(() -> shown(screen(account)).contains("Log out"));

        logOut(host, account);
        assertTrue(events.contains("analytics event: directory_logout"));
        ActivityController<MyAccountContainerActivity> again = openMyAccount(host);
        // After logout, My Account shows the sign-in form again.
        waitFor(() -> again.get().findViewById(R.id.login_email) != null);
    }

    @Test
    public void directoryRowsFollowTheConfigAndTheSignOutSwitch() {
        // Dynamic proxies stand in for the presenter's collaborators: every AppConfig method
        // answers the empty string and every AccountRepository method answers null.
        app.resources.AppConfig noPages = (app.resources.AppConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {app.resources.AppConfig.class}, (proxy, method, args) -> "");
        app.account.AccountRepository signedOut = (app.account.AccountRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {app.account.AccountRepository.class}, (proxy, method, args) -> null);
        // Collects the string id of each row the presenter hands to the view, in order.
        List<Integer> rows = new ArrayList<>();
        DirectoryPresenter presenter = new DirectoryPresenter(noPages, signedOut, new app.directory.DirectoryAnalytics(),
                new app.resources.FeatureToggleProvider(), () -> { }, new app.tickets.TicketRowCallbacks(true));
        presenter.initTokenManager(new GarvoRiaPrefs(RuntimeEnvironment.getApplication()));
        presenter.attachView((app.directory.DirectoryView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {app.directory.DirectoryView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onDirectoryUpdated")) {
                        for (Object row : (List<?>) args[0]) {
                            // Rows are expected to be either action or text items; both kinds
                            // expose getStringId.
                            rows.add(row instanceof DirectoryMenuItem.DirectoryMenuItemAction
                                    ? ((DirectoryMenuItem.DirectoryMenuItemAction) row).getStringId()
                                    : ((DirectoryMenuItem.DirectoryMenuItemText) row).getStringId());
                        }
                    }
                    // null is the answer for every view method, which is all that void methods
                    // need.
                    return null;
                }));
        // With empty config values the page rows are left out, leaving logout, support, bookings,
        // sign-out, the customer resources header and railcards.
        assertEquals(List.of(R.string.directory_logout, R.string.directory_support, R.string.directory_bookings,
                R.string.directory_sign_out, R.string.directory_customer_resources_header, R.string.directory_railcards), rows);
    }

    @Test
    public void aNectarCardNumberIsCheckedThenLinkedWhenRegistrationCouldNotLinkIt() throws Exception {
        List<String> events = trackedEvents();
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        // The backend refuses this card number at registration, so the flow ends on the card
        // screen with a dialog explaining the refusal.
        ActivityController<MyAccountContainerActivity> account = register(host, "sam.jones@example.com", "12345678901");
        waitFor(() -> account.get().findViewById(R.id.nectar_card_number) != null);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(refused.getWindow().getDecorView()).contains("The Nectar card number you entered isn't recognised. Please check it and try again."));
        // The refusal dialog is dismissed with its positive button so the card screen can be used.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // An empty number fails the local check with its own message.
        linkNectar(account, "");
        assertTrue(shown(screen(account)).contains("Please enter your Nectar card number."));
        // A number with a space and only eight digits fails the local format check.
        linkNectar(account, "1234 5678");
        assertTrue(shown(screen(account)).contains("Please enter a valid Nectar card number"));
        // This number passes the local check, but the backend refuses to link it, so the error
        // comes back asynchronously.
        linkNectar(account, "12345678901");
        waitFor(() -> shown(screen(account)).contains("We could not link this Nectar card. Please check its number."));
        // The backend accepts this number, and the flow goes on to the directory.
        linkNectar(account, "12345678909");
        waitFor(() -> shown(screen(account)).contains("My railcards"));

        // containsAll ignores order and any other logged events; each step above has to have
        // logged one of these four.
        assertTrue(events.toString(), events.containsAll(List.of("analytics event: Nectar / Validation error / Empty field",
                "analytics event: Nectar / Validation error / Invalid card number",
                "analytics event: Nectar / Nectar add failed / Nectar adding failed due to an application error",
                "analytics event: Nectar / Nectar added successfully / Nectar added successfully")));
    }

    @Test
    public void communicationPreferencesOpenTheBackendsWidgetWithItsToken() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        // A card linked on this device: a customer registering here afterwards is asked for their preferences.
        ActivityController<MyAccountContainerActivity> first = register(host, "sam.jones@example.com", "");
        // The first customer registers without a card, links one here, then logs out, so the next
        // registration on this device is asked for preferences.
        waitFor(() -> first.get().findViewById(R.id.nectar_card_number) != null);
        linkNectar(first, "12345678909");
        waitFor(() -> shown(screen(first)).contains("Log out"));
        logOut(host, first);
        ActivityController<MyAccountContainerActivity> account = register(host, "ana.oneill@example.com", "");
        // The WebView appears before it loads anything, so the wait covers both the view and a
        // loaded URL.
        waitFor(() -> account.get().findViewById(R.id.communication_widget) != null
                && shadowOf((WebView) account.get().findViewById(R.id.communication_widget)).getLastLoadedUrl() != null);
        WebView widget = account.get().findViewById(R.id.communication_widget);
        String page = shadowOf(widget).getLastLoadedUrl();
        // Robolectric's WebView renders nothing, so the test fetches the loaded page itself and
        // reads the state written on it.
        assertTrue(new String(new URL(page).openStream().readAllBytes()).contains("email: off"));
        // Following the email link switches email on, and the page fetched again shows sms left as
        // it was.
        followLink(widget, "email");
        String now = new String(new URL(page).openStream().readAllBytes());
        assertTrue(now, now.contains("email: on") && now.contains("sms: off"));

        // Done leaves the widget and goes to the directory.
        clickText(screen(account), "Done");
        waitFor(() -> shown(screen(account)).contains("My railcards"));
    }
}
