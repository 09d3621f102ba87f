/*
 * Walks the railcard screens starting from the host activity. Each flow signs in, opens My
 * railcards from the account directory, and follows each started activity with next, which waits
 * for Robolectric to record the intent and then builds the activity from it. Railcards reach the
 * device through a download code that the backend checks. They are kept in GarvoRiaPrefs and the
 * BraroZaDataBase table, whose static instances are cleared before each test while the network is
 * set to report internet. Later tests follow the buy and renew flow, finding each step's fragment
 * by its tag, and call a parser and two form fragments directly.
 */
package com.selridex.myaccount;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.returnResult;
import static app.ticketsearch.BuyTicketsTest.texts;
import static app.ticketsearch.BuyTicketsTest.viewWithText;
import static app.ticketsearch.TicketSearchFormTest.child;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.firsthulltrains.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity;
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs;
import com.selridex.myaccount.roomdb.BraroZaDataBase;
import java.util.List;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.backend.BackendServer;
import standin.backend.BackendServerRule;

/**
 * Railcards on this device, from the account's "My railcards": the list online and offline, adding
 * one by its download code, the railcard pager with its enlarged code, and the information page.
 */
@RunWith(RobolectricTestRunner.class)
public class RailcardsTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Before
    public void newDeviceOnline() throws Exception {
        // The stores are cleared first; the network is then given the internet capability, and the
        // offline part of a test takes it away again.
        forgetRailcardStores();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /** A new device for the next test: the railcard prefs and table are kept per process. */
    public static void forgetRailcardStores() throws Exception {
        for (Class<?> store : new Class<?>[] {GarvoRiaPrefs.class, BraroZaDataBase.class}) {
            // Each class must declare a static INSTANCE field, or getDeclaredField throws
            // NoSuchFieldException.
            java.lang.reflect.Field instance = store.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            // The receiver is null because the field is static; setting it to null makes the next
            // getInstance build a new store.
            instance.set(null, null);
        }
    }

    /** The texts of every row of the list, each scrolled into view. */
    static List<String> rowTexts(RecyclerView rows) {
        List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the visible area, so each row is scrolled to and
            // the looper idled before findViewByPosition can return it.
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            shown.addAll(texts(rows.getLayoutManager().findViewByPosition(i)));
        }
        return shown;
    }

    /** The account screens, opened with the Settings tab's My Account action. */
    static ActivityController<MyAccountContainerActivity> openAccount(ActivityController<BottomBarHostActivity> host) {
        return AccountMenuAndSettingsTest.openMyAccount(host);
    }

    /** The activity of the type that the activity started, run to its first screen. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws Exception {
        // Intents for other activity types are taken off the queue and dropped, so a later next
        // call never sees them.
        android.content.Intent intent;
        do {
            // Started activities may be recorded after an asynchronous step, so the wait precedes
            // each take.
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            intent = shadowOf(from).getNextStartedActivity();
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        // setup runs the activity through create, start and resume, so its first screen is on
        // show.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Signs in as the stand-in's customer, then opens "My railcards" from the account directory. */
    static ActivityController<MyGarvoRiaActivity> openMyRailcards(ActivityController<BottomBarHostActivity> host) throws Exception {
        AccountMenuAndSettingsTest.signIn(host);
        ActivityController<MyAccountContainerActivity> directory = openAccount(host);
        View screen = directory.get().getWindow().getDecorView();
        waitFor(() -> {
            RecyclerView menu = screen.findViewById(R.id.recyclerView);
            // Scrolling to the last row on each poll makes the list bind the rows near its end,
            // where My railcards is.
            if (menu != null && menu.getAdapter() != null) menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
            return viewWithText(screen, "My railcards") != null;
        });
        clickText(screen, "My railcards");
        return next(directory.get(), MyGarvoRiaActivity.class);
    }

    /**
     * Once the add screen has loaded, enters the download code and continues; the texts of the
     * dialog it ends on, if any.
     */
    static List<String> enterCode(ActivityController<AddGarvoRiaViewssActivity> add, String code) throws Exception {
        // The progress layout is hidden once the screen has finished loading, and only then is the
        // code field used.
        waitFor(() -> add.get().findViewById(R.id.progressLayout).getVisibility() != View.VISIBLE);
        EditText field = add.get().findViewById(R.id.et_code);
        field.requestFocus();
        field.setText(code);
        View next = add.get().findViewById(R.id.continueButton);
        // Continue is disabled while the field is empty, as another test checks, so it must be
        // enabled once a code is set.
        assertTrue(next.isEnabled());
        // The dialog shown before the tap is kept so that a newly shown dialog can be told apart
        // from it by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        next.performClick();
        waitFor(() -> add.get().isFinishing() || ShadowDialog.getLatestDialog() != before);
        // null means the add activity finished, which happens on success; otherwise the texts of
        // the newest dialog are returned.
        return add.get().isFinishing() ? null : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** From the start: the empty list's "Add a railcard", the customer's download code, and the list it ends on. */
    static ActivityController<MyGarvoRiaActivity> addRailcards(ActivityController<BottomBarHostActivity> host) throws Exception {
        ActivityController<MyGarvoRiaActivity> empty = openMyRailcards(host);
        // The no-railcard layout is visible only while the list is empty; its save_button1 is the
        // add button.
        waitFor(() -> empty.get().findViewById(R.id.cons_no_rail_card).getVisibility() == View.VISIBLE);
        empty.get().findViewById(R.id.save_button1).performClick();
        ActivityController<AddGarvoRiaViewssActivity> add = next(empty.get(), AddGarvoRiaViewssActivity.class);
        enterCode(add, "AS7K2M9Q");
        ActivityController<MyGarvoRiaActivity> list = next(add.get(), MyGarvoRiaActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.recy_data);
        // This download code adds the customer's three railcards, so the list must reach three
        // rows.
        waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        return list;
    }

    @Test
    public void myRailcardsListsTheDevicesCardsByStatusAndKeepsTheDefaultCardOffline() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyGarvoRiaActivity> list = addRailcards(host);
        List<String> shown = rowTexts(list.get().findViewById(R.id.recy_data));
        // Each status gets its own text: an expiry date for a valid card, an expired date, or
        // Blocked.
        assertTrue(shown.toString(), shown.contains("Expiry 28 Feb 29"));
        assertTrue(shown.toString(), shown.contains("Expired 30 Jun 25"));
        assertTrue(shown.toString(), shown.contains("Blocked"));

        RecyclerView rows = list.get().findViewById(R.id.recy_data);
        rows.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Toggling the first row makes its card the default, which is then written both to the
        // table and to the preferences.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.toggleButton1).performClick();
        BraroZaDataBase db = BraroZaDataBase.getInstance(list.get());
        // The database write completes asynchronously, so the default is polled for before it is
        // read.
        waitFor(() -> db.garvoriaDao().getDefaultGarvoria() != null);
        assertEquals("GR-1001", db.garvoriaDao().getDefaultGarvoria().getGarvoRiaId());
        assertEquals("GR-1001", GarvoRiaPrefs.Companion.getInstance(list.get()).getValue());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No default network, no active network info and a stopped backend together leave the list
        // only the stored table to read.
        shadowOf(network).setDefaultNetworkActive(false);
        shadowOf(network).setActiveNetworkInfo(null);
        BackendServer.stop();
        // Built with no intent and no sign-in, so the three rows come from the table written
        // earlier.
        ActivityController<MyGarvoRiaActivity> offline = Robolectric.buildActivity(MyGarvoRiaActivity.class).setup();
        RecyclerView stored = offline.get().findViewById(R.id.recy_data);
        waitFor(() -> stored.getAdapter() != null && stored.getAdapter().getItemCount() == 3);
        // The first row carries the selected icon that marks the default kept from before.
        assertEquals(View.VISIBLE, stored.getChildAt(0).findViewById(R.id.selectedIcon).getVisibility());
        assertTrue(rowTexts(stored).contains("Blocked"));
    }

    @Test
    public void aDownloadCodeIsCheckedByTheBackendAndAddsTheAccountsRailcardsOnce() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyGarvoRiaActivity> empty = openMyRailcards(host);
        waitFor(() -> empty.get().findViewById(R.id.cons_no_rail_card).getVisibility() == View.VISIBLE);
        empty.get().findViewById(R.id.save_button1).performClick();
        ActivityController<AddGarvoRiaViewssActivity> add = next(empty.get(), AddGarvoRiaViewssActivity.class);
        // With the field empty the continue button starts out disabled.
        assertFalse(add.get().findViewById(R.id.continueButton).isEnabled());
        // A lowercase four-character code fails the local format check before anything is sent.
        assertTrue(enterCode(add, "as7k").contains("A download code is 8 capital letters and digits."));
        // A well-formed code that the backend does not know comes back with the backend's error.
        assertTrue(enterCode(add, "ZZZZ9999").contains("Incorrect/invalid code"));
        // The valid code finishes the add activity, so no dialog text is returned.
        assertEquals(null, enterCode(add, "AS7K2M9Q"));

        ActivityController<MyGarvoRiaActivity> list = next(add.get(), MyGarvoRiaActivity.class);
        list.get().findViewById(R.id.save_button_bottom).performClick();
        ActivityController<AddGarvoRiaViewssActivity> again = next(list.get(), AddGarvoRiaViewssActivity.class);
        // Adding the same code again is refused, because those railcards are already stored.
        assertTrue(enterCode(again, "AS7K2M9Q").contains("These railcards are on this device already."));
    }

    @Test
    public void aRailcardOpensInThePagerWhoseCodeShowsEnlargedAtFullBrightness() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyGarvoRiaActivity> list = addRailcards(host);
        ((RecyclerView) list.get().findViewById(R.id.recy_data)).getChildAt(0).performClick();
        ActivityController<MyGarvoRiaViewActivity> pager = next(list.get(), MyGarvoRiaViewActivity.class);
        View page = pager.get().getWindow().getDecorView();
        waitFor(() -> viewWithText(page, "16-25 RAILCARD") != null);
        assertTrue(texts(page).contains("Valid until 2029-02-28"));

        page.findViewById(R.id.railcards_page_code).performClick();
        ActivityController<MyGarvoRiaInlargeCodeActivity> code = next(pager.get(), MyGarvoRiaInlargeCodeActivity.class);
        // A screenBrightness of 1 is the window's full brightness, set while the enlarged code is
        // shown.
        assertEquals(1f, code.get().getWindow().getAttributes().screenBrightness, 0f);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.get().findViewById(R.id.ticketBarcodeImage)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource reads only the color bits and ignores alpha, so fully transparent
        // pixels are turned white to give the reader a light background.
        for (int i = 0; i < pixels.length; i++) pixels[i] = android.graphics.Color.alpha(pixels[i]) == 0 ? android.graphics.Color.WHITE : pixels[i];
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // AztecReader decodes the drawn bitmap, so the exact text placed in the code is compared.
        assertEquals("GR-1001/1625447100930/20290228", new AztecReader().decode(scanned).getText());
    }

    @Test
    public void aRailcardsInformationPageShowsThePanelOfItsType() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyGarvoRiaActivity> list = addRailcards(host);
        ((RecyclerView) list.get().findViewById(R.id.recy_data)).getChildAt(0).performClick();
        ActivityController<MyGarvoRiaViewActivity> pager = next(list.get(), MyGarvoRiaViewActivity.class);
        View page = pager.get().getWindow().getDecorView();
        waitFor(() -> viewWithText(page, "About this railcard") != null);
        clickText(page, "About this railcard");
        ActivityController<MyRaildCardInfoActivity> info = next(pager.get(), MyRaildCardInfoActivity.class);
        assertEquals("16-25 Garvoria", ((android.widget.TextView) info.get().findViewById(R.id.rail_card_title)).getText().toString());
        // The title selects which panel shows: the 1625R panel is visible and the plain 1625 one
        // is gone.
        assertEquals(View.VISIBLE, info.get().findViewById(R.id.layout_garvoria1625R).getVisibility());
        assertEquals(View.GONE, info.get().findViewById(R.id.layout_garvoria1625).getVisibility());
    }

    /** From My railcards' button of that text: the 16-25 railcard's 1 Year, up to the personal details. */
    static ActivityController<MyAccountContainerActivity> chooseOneYear1625(ActivityController<BottomBarHostActivity> host, String button) throws Exception {
        ActivityController<MyGarvoRiaActivity> cards = openMyRailcards(host);
        clickText(cards.get().getWindow().getDecorView(), button);
        ActivityController<MyAccountContainerActivity> buy = next(cards.get(), MyAccountContainerActivity.class);
        RecyclerView offered = buy.get().findViewById(R.id.rv_braroza);
        // Waits for both an adapter and bound children, since clicking by text needs the rows laid
        // out.
        waitFor(() -> offered.getAdapter() != null && offered.getChildCount() > 0);
        // Eight railcards are on sale, with the 16-25 among them.
        assertEquals(8, offered.getAdapter().getItemCount());
        assertTrue(texts(offered).toString(), texts(offered).contains("16-25 Garvoria"));
        clickText(offered, "16-25 Garvoria");
        ShadowLooper.idleMainLooper();
        assertTrue(texts(buy.get().getWindow().getDecorView()).contains("The 16-25 Garvoria is for me"));
        clickText(buy.get().getWindow().getDecorView(), "Buy now");
        ShadowLooper.idleMainLooper();
        List<String> durations = texts(buy.get().getWindow().getDecorView());
        assertTrue(durations.toString(), durations.contains("Buy 1 Year £30") && durations.contains("Buy 3 Year £70"));
        // The duration buttons are labelled with years and price, and the 1 Year one is chosen.
        clickText(buy.get().getWindow().getDecorView(), "Buy 1 Year £30");
        ShadowLooper.idleMainLooper();
        buy.get().findViewById(R.id.continue_button).performClick();
        // The personal details step is found under the fragment tag "UserDetailsFragment", which
        // the other tests reuse.
        waitFor(() -> buy.get().getSupportFragmentManager().findFragmentByTag("UserDetailsFragment") instanceof app.purchase.GarvoriaDetailsFragment);
        return buy;
    }

    @Test
    public void buyARailcardOffersTheRailcardsOnSaleAndAsksWhoTheChosenOneIsFor() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyAccountContainerActivity> buy = chooseOneYear1625(host, "Buy a railcard");
        View details = buy.get().getSupportFragmentManager().findFragmentByTag("UserDetailsFragment").requireView();
        ((EditText) details.findViewById(R.id.email_input)).setText("alex.smith@");
        details.findViewById(R.id.continue_button).performClick();
        // An address with nothing after the @ keeps the form open and shows the invalid-address
        // message.
        assertTrue(texts(details).contains("Invalid Email Address"));
        // The card image opens the terms fragment, which is found by its tag.
        details.findViewById(R.id.card_image).performClick();
        ShadowLooper.idleMainLooper();
        View terms = buy.get().getSupportFragmentManager().findFragmentByTag("TermsAndConditionsPurchaseGarvoria").requireView();
        assertTrue(texts(terms).contains("The railcard is valid for the period shown on it and may be used only by the named holder."));
    }

    @Test
    public void renewingTakesThePurchaseThroughTheDocumentPhotoAndContactDetailsToReviewAndPay() throws Exception {
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        ActivityController<MyAccountContainerActivity> buy = chooseOneYear1625(host, "Renew");
        androidx.fragment.app.FragmentManager screens = buy.get().getSupportFragmentManager();
        View form = screens.findFragmentByTag("UserDetailsFragment").requireView();
        // The title spinner fills asynchronously, so the form is not submitted until it has
        // entries.
        waitFor(() -> ((android.widget.Spinner) form.findViewById(R.id.title_spinner)).getCount() > 0);
        ((EditText) form.findViewById(R.id.first_name_input)).setText("Alex");
        ((EditText) form.findViewById(R.id.last_name_input)).setText("Smith");
        ((EditText) form.findViewById(R.id.email_input)).setText("alex.smith@example.com");
        form.findViewById(R.id.continue_button).performClick();
        ShadowLooper.idleMainLooper();

        View document = screens.findFragmentByTag("ChooseDocumentFragment").requireView();
        document.findViewById(R.id.date_of_birth_field).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // A birth date 40 years back shows the document screen's error, while one 20 years back
        // clears it.
        picker.updateDate(java.time.LocalDate.now().getYear() - 40, 0, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, document.findViewById(R.id.tv_error).getVisibility());
        document.findViewById(R.id.date_of_birth_field).performClick();
        picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(java.time.LocalDate.now().getYear() - 20, 0, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, document.findViewById(R.id.tv_error).getVisibility());
        // Passport is chosen as the document, which leads to the passport number fields on the
        // next step.
        document.findViewById(R.id.rb_passport).performClick();
        document.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();

        View photo = screens.findFragmentByTag("AddPurchaseDetailsFragment").requireView();
        // The first press starts a chooser for a result. The test supplies a 40 by 50 PNG under a
        // content URI and returns it as the chosen photo.
        photo.findViewById(R.id.next_button).performClick();
        android.content.Intent chooser = shadowOf(buy.get()).getNextStartedActivityForResult().intent;
        android.net.Uri image = android.net.Uri.parse("content://photos.test/me/7");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(buy.get().getContentResolver()).registerInputStreamSupplier(image, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        shadowOf(buy.get()).receiveResult(chooser, Activity.RESULT_OK, new android.content.Intent().setData(image));
        ShadowLooper.idleMainLooper();
        // Once a photo is set, the same button changes its label and moves on to verification.
        assertEquals("Continue to verification", ((android.widget.TextView) photo.findViewById(R.id.next_button)).getText().toString());
        photo.findViewById(R.id.next_button).performClick();
        // Pressing it with the passport fields empty shows the passport error.
        assertEquals(View.VISIBLE, photo.findViewById(R.id.passport_input_error).getVisibility());
        ((EditText) photo.findViewById(R.id.et_first_segment)).setText("9250000012");
        ((EditText) photo.findViewById(R.id.et_day)).setText("04");
        // The two fields are joined into the passport number: "9250000012" followed by "04" gives
        // "925000001204".
        photo.findViewById(R.id.next_button).performClick();
        ShadowLooper.idleMainLooper();

        View contact = screens.findFragmentByTag("AddressFragment").requireView();
        android.widget.Spinner countries = contact.findViewById(R.id.country_spinner);
        // The country list loads asynchronously and has three entries once filled.
        waitFor(() -> countries.getCount() == 3);
        ((EditText) contact.findViewById(R.id.age_input)).setText("20");
        ((EditText) contact.findViewById(R.id.age_text_input)).setText("Twenty");
        ((EditText) contact.findViewById(R.id.mobile_input)).setText("07700900123");
        contact.findViewById(R.id.continue_button).performClick();
        ShadowLooper.idleMainLooper();
        // The step after contact details is found under the tag "ReviewAndPayFragment".
        assertTrue(screens.findFragmentByTag("ReviewAndPayFragment") instanceof app.purchase.CountriesListFragment);
        // The activity holds the details gathered across every step, from name through photo.
        details.RailcardDetails bought = buy.get().getGarvoriaDetails();
        assertEquals("Smith", bought.getLastName());
        assertEquals("925000001204", bought.getPassport().getNumber());
        assertEquals("07700900123", bought.getMobileNumber());
        assertEquals(image.toString(), bought.getPhotoUri());
    }

    @Test
    public void aDurationsLabelGivesItsYearsAndWholePounds() {
        // Years and whole pounds are read from the label: "Buy 3 Year £70" gives 3 and 70.
        assertEquals(new kotlin.Pair<>(3, 70), app.obteza.GarvoriaParser.INSTANCE.parseYearPrice("Buy 3 Year £70"));
        // "year" matches regardless of case, and pence are dropped, so £30.50 gives 30.
        assertEquals(new kotlin.Pair<>(1, 30), app.obteza.GarvoriaParser.INSTANCE.parseYearPrice("1 year only £30.50"));
        // A label with no year count gives null even though it has a price.
        assertEquals(null, app.obteza.GarvoriaParser.INSTANCE.parseYearPrice("Buy now £30"));
    }

    @Test
    public void aDrivingLicenceOrEeaIdentityNumberPassesOnceAnyOfItIsGiven() {
        MyAccountContainerActivity host = Robolectric.buildActivity(MyAccountContainerActivity.class).setup().get();
        app.purchase.DrivingLicenceFragment licence = new app.purchase.DrivingLicenceFragment();
        host.showFragment(licence, "licence", false);
        ShadowLooper.idleMainLooper();
        // An empty licence field is invalid, and a single character is enough to make it valid.
        assertFalse(licence.isValid());
        ((EditText) licence.requireView().findViewById(R.id.et_driving_licence_number)).setText("S");
        assertTrue(licence.isValid());
        app.purchase.EeaCodeFragment eea = new app.purchase.EeaCodeFragment();
        host.showFragment(eea, "eea", false);
        ShadowLooper.idleMainLooper();
        // All identity boxes empty fails; one digit in any box, here the fourth, passes.
        assertFalse(eea.updateFieldBackgrounds());
        ((EditText) eea.requireView().findViewById(R.id.edit_text_4)).setText("7");
        assertTrue(eea.updateFieldBackgrounds());
    }
}
