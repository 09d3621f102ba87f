/*
 * Drives the account screens under Robolectric. Each test sets up the bottom-bar host activity,
 * reaches Review your order for the first fare through shared helpers, taps an account button and
 * gets a controller for the account activity. The private helpers fill and read the registration
 * form by view id. register expects the form to be open already, because its first step is opening
 * the title dialog. The host and review fields are shared by the helpers, and review is set only
 * by openAccount, so a test must call openAccount before it reads review.
 */
package com.selridex.myaccount;

import static app.ticketsearch.BuyTicketsTest.clickText;
import static app.ticketsearch.BuyTicketsTest.laidOutRows;
import static app.ticketsearch.BuyTicketsTest.openStarted;
import static app.ticketsearch.BuyTicketsTest.returnResult;
import static app.ticketsearch.BuyTicketsTest.reviewFirstFare;
import static app.ticketsearch.BuyTicketsTest.shownTexts;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.firsthulltrains.R;
import com.google.android.material.textfield.TextInputLayout;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.resources.Result;
import kotlin.Unit;
import login.LoginFragment;
import standin.backend.BackendServerRule;

/**
 * Registering and the customer's profile, from the start against the stand-in backend: the
 * registration form reached from Review your order's account buttons, its field checks, the
 * titles it offers, the details loaded once signed in, and a change of password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndProfileTest {

    /**
     * Set up fresh before each test; openAccount and returnResult both work on this host.
     */
    private ActivityController<BottomBarHostActivity> host;
    /**
     * Null until openAccount runs; the first test's final wait reads the rows of this fragment.
     */
    private ReviewYourOrderFragment review;

    /**
     * As a JUnit rule, BackendServerRule wraps every test method in this class.
     */
    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Before
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so the bottom bar is laid
        // out before a test starts.
        host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
    }

    /** Opens the account screens from Review your order's button showing the text. */
    private ActivityController<MyAccountContainerActivity> openAccount(String button) throws Exception {
        // Stored in the field so a test can read the review rows after the account activity
        // returns its result.
        review = reviewFirstFare(host.get());
        clickText(laidOutRows(review), button);
        // The tests fill, finish and read results from the controller returned here.
        return openStarted(host, MyAccountContainerActivity.class);
    }

    /** The titles the form's title field offers, as the dialog a tap opens lists them. */
    private static ListView offeredTitles(Activity account) throws Exception {
        // The tap is inside the check, so every retry taps again until the latest dialog is an
        // AlertDialog that is showing.
        waitFor(() -> {
            account.findViewById(R.id.title).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        // The wait has just proved that the latest dialog is an AlertDialog, so this cast holds.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /**
     * Sets the text directly, with no key events, so only checks that read the field's text see
     * it.
     */
    private static void type(Activity account, int field, String text) {
        ((EditText) account.findViewById(field)).setText(text);
    }

    private static String error(Activity account, int layout) {
        // String.valueOf turns a null error into the text "null", so a field with no error
        // compares unequal to a message instead of throwing.
        return String.valueOf(((TextInputLayout) account.findViewById(layout)).getError());
    }

    /** Fills the open registration form for a new customer (title Dr) and sends it. */
    static void register(Activity account, String first, String last, String email) throws Exception {
        ListView titles = offeredTitles(account);
        // Positions count from 0. In the list Mr, Mrs, Miss, Ms, Mx, Dr, Prof that
        // theFormOffersTheBackendsTitles expects, position 5 is Dr; the row id is passed as 5 too.
        titles.performItemClick(null, 5, 5);
        type(account, R.id.firstNameEditText, first);
        type(account, R.id.lastNameEditText, last);
        type(account, R.id.emailEditText, email);
        // The confirmation gets the same address, so the two email fields match.
        type(account, R.id.confirmEmailEditText, email);
        type(account, R.id.mobileNumberEditText, "07700 900123");
        // performClick toggles the box, so it ends up ticked only if it started unticked.
        account.findViewById(R.id.agreeTermsCheckbox).performClick();
        account.findViewById(R.id.registerButton).performClick();
    }

    @Test
    public void registeringSignsTheNewCustomerIn() throws Exception {
        ActivityController<MyAccountContainerActivity> account = openAccount("Create an account");
        register(account.get(), "Sam", "Jones", "sam.jones@example.com");
        returnResult(host, account);
        // The rows change once the basket has reloaded.
        waitFor(() -> shownTexts(review).contains("Pay by card") && !shownTexts(review).contains("Create an account"));
    }

    @Test
    public void theProfileIsLoadedOnceRegisteredFromTheSignInScreen() throws Exception {
        // Here the form is reached through the sign-in screen's register link, not through the
        // Create an account button.
        ActivityController<MyAccountContainerActivity> account = openAccount("Sign in");
        waitFor(() -> account.get().findViewById(R.id.login_register) != null);
        account.get().findViewById(R.id.login_register).performClick();
        waitFor(() -> account.get().findViewById(R.id.registerButton) != null);
        register(account.get(), "Ana", "O'Neill", "ana.oneill@example.com");
        // The account activity finishing is the sign that registering, and the sign-in that
        // follows it, are done.
        waitFor(account.get()::isFinishing);
        // A new instance on the same context reads back what the app stored for the customer.
        SecureStorageManagerImpl stored = new SecureStorageManagerImpl(account.get());
        // Comparing as one list shows all three values if any one is wrong; the id is the one the
        // backend assigns.
        assertEquals(List.of("C1002", "Ana", "O'Neill"),
                List.of(stored.getCustomerId(), stored.getCustomerFirstName(), stored.getCustomerLastName()));
    }

    @Test
    public void afterAChangeOfPasswordOnlyTheNewOneSignsIn() throws Exception {
        ActivityController<MyAccountContainerActivity> account = openAccount("Sign in");
        waitFor(() -> account.get().findViewById(R.id.login_email) != null);
        // The sign-in fragment is the first child of the fragment tagged LoginTabParentFragment.
        // get(0) would throw with no child, which is why the wait for login_email comes first.
        LoginFragment signIn = (LoginFragment) account.get().getSupportFragmentManager()
                .findFragmentByTag("LoginTabParentFragment").getChildFragmentManager().getFragments().get(0);
        // Each callback appends its result in call order, so the size counts the calls that have
        // answered.
        List<Object> answers = new ArrayList<>();
        // A Java lambda for a Kotlin callback must return Unit.INSTANCE. The login comes first so
        // that the change of password runs on a signed-in session.
        signIn.getRepository().login("alex.smith@example.com", "Trains2026!", r -> { answers.add(r); return Unit.INSTANCE; });
        waitFor(() -> answers.size() == 1);
        // The arguments are the old password, then the new one twice.
        signIn.getRepository().changePassword("Trains2026!", "Rails2027!", "Rails2027!", r -> { answers.add(r); return Unit.INSTANCE; });
        waitFor(() -> answers.size() == 2);
        // On failure the message lists every answer, including the login's.
        assertTrue(answers.toString(), answers.get(1) instanceof Result.Success);

        type(account.get(), R.id.login_email, "alex.smith@example.com");
        // The old password now has to be refused with the backend's message.
        type(account.get(), R.id.login_password, "Trains2026!");
        account.get().findViewById(R.id.login_sign_in).performClick();
        TextView error = account.get().findViewById(R.id.login_error);
        waitFor(error::isShown);
        assertEquals("The email address or password is not correct.", error.getText().toString());
        type(account.get(), R.id.login_password, "Rails2027!");
        account.get().findViewById(R.id.login_sign_in).performClick();
        // The activity finishing shows that the new password was accepted.
        waitFor(account.get()::isFinishing);
    }

    @Test
    public void theFormOffersTheBackendsTitles() throws Exception {
        ActivityController<MyAccountContainerActivity> account = openAccount("Create an account");
        ListView titles = offeredTitles(account.get());
        List<String> shown = new ArrayList<>();
        // Each adapter item is read through toString, in adapter order.
        for (int i = 0; i < titles.getAdapter().getCount(); i++) shown.add(titles.getAdapter().getItem(i).toString());
        assertEquals(List.of("Mr", "Mrs", "Miss", "Ms", "Mx", "Dr", "Prof"), shown);
    }

    @Test
    public void eachFailingFieldShowsItsOwnMessage() throws Exception {
        ActivityController<MyAccountContainerActivity> account = openAccount("Create an account");
        Activity form = account.get();
        waitFor(() -> form.findViewById(R.id.registerButton) != null);
        // Each value breaks one rule: a digit in the first name, a trailing hyphen, an email with
        // no dot after the @, and an 0800 number. The title and terms are left untouched.
        type(form, R.id.firstNameEditText, "Sam2");
        type(form, R.id.lastNameEditText, "Jones-");
        type(form, R.id.emailEditText, "sam.jones@example");
        type(form, R.id.mobileNumberEditText, "0800 123456");
        form.findViewById(R.id.registerButton).performClick();
        // Waits until the terms error shows, then reads every field error in one go.
        waitFor(() -> form.findViewById(R.id.termsAndConditionsErrorTextView).isShown());
        assertEquals(List.of("Please choose a title", "Your first name cannot contain 2",
                "Your last name cannot start or end with -", "This email address is not in a valid format",
                "Please enter a valid UK mobile number"),
                List.of(error(form, R.id.titleInputLayout), error(form, R.id.firstNameInputLayout),
                        error(form, R.id.lastNameInputLayout), error(form, R.id.emailInputLayout),
                        error(form, R.id.mobileNumberInputLayout)));
        assertEquals("Please agree to the terms and conditions and privacy policy",
                ((TextView) form.findViewById(R.id.termsAndConditionsErrorTextView)).getText().toString());
    }
}
