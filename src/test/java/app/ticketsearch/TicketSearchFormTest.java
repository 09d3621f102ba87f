/*
 * Drives the train tab's ticket search form, and the tickets tab's pager, from a freshly set-up
 * host activity. It also tests the station, railcard and promo code screens on their own. Its
 * search, wait and lookup helpers are public so BuyTicketsTest can reuse them. Screens that the
 * form starts for a result are answered through the shadow activity with a result built in the
 * test, except where a test builds the screen itself. Dates go in through the form's presenter,
 * and each step that posts work is followed by a main-looper idle or a waitFor poll.
 */
package app.ticketsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.firsthulltrains.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import androidx.preference.PreferenceManager;

import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity;

import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.datetimepicker.TimePickerDialog;
import app.plan.editjourney.EditJourneyFragment;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.journeysummary.controller.JourneySummaryActivity;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import org.robolectric.shadows.ShadowToast;
import com.selridex.app.App;
import com.selridex.app.GarriVexType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity;
import fares.FareSelectionFragment;
import timber.log.Timber;
import serviceselection.ServiceFilters;

import ticketstab.TicketsTabFragment;
import trainticket.TrainTicketFragment;
import standin.backend.BackendServerRule;

/**
 * The ticket search form of the train tab, from the start, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketSearchFormTest {

    /**
     * Handed back as station search results by pickStation. Their titles are what the form's
     * fields then show.
     */
    private static final FirstGroupLocation HULL = new FirstGroupLocation("Hull", "7710");
    private static final FirstGroupLocation KINGS_CROSS = new FirstGroupLocation("London Kings Cross", "7717");

    /**
     * JUnit applies this rule around each test method, so the backend it manages is set up and
     * torn down per test.
     */
    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    /** Waits up to 20 s: a loaded machine answers slowly, and only a failing test waits that long. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 800 polls with 25 ms sleeps make the 20 s budget. Each failed check idles the main
        // looper, so posted UI work and delivered responses run before the next one.
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // A last idle and check follow the loop. The condition is evaluated up to 801 times in
        // all, which matters for conditions with side effects, like the one in the picker test.
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Searches only the direct children of the parent's child fragment manager and returns the
        // first of the type. Null when there is none, which the polls rely on.
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Opens the train tab and returns it with its search form showing. */
    public static TrainTicketFragment openTrainTab(BottomBarHostActivity activity) {
        activity.findViewById(R.id.tab_train).performClick();
        // The tab's fragment is shown by work the click posts, hence the idle before searching.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the activity's top-level fragments are searched, and a hidden
            // TrainTicketFragment is skipped.
            if (fragment instanceof TrainTicketFragment && !fragment.isHidden()) {
                return (TrainTicketFragment) fragment;
            }
        }
        throw new AssertionError("the train tab is not showing");
    }

    /** Clicks a station field and answers the station search it opens with the given station. */
    static void pickStation(BottomBarHostActivity activity, View field, FirstGroupLocation station) {
        field.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Fails unless the click started the station search for a result.
        assertEquals(SearchStationsActivity.class.getName(), started.intent.getComponent().getClassName());
        // search_type is copied from the request, as the station screen itself does in the station
        // search test, so the form can tell which field the answer is for.
        Intent result = new Intent()
                .putExtra("search_type", started.intent.getStringExtra("search_type"))
                .putExtra("search_location", station);
        // receiveResult matches the stored intent to its pending request and delivers the result
        // to the form.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    /** The next Monday to Friday after today, at the given hour: every service of the stand-in runs then. */
    public static Calendar nextWeekdayAt(int hour) {
        Calendar day = Calendar.getInstance();
        // The do-while always moves at least one day, so today is never chosen. From a Friday it
        // steps to Saturday and Sunday, skips both, and stops on Monday.
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        day.set(Calendar.HOUR_OF_DAY, hour);
        // Minutes down to milliseconds are zeroed, so the time is exactly on the hour rather than
        // at the current minute.
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    /** Searches Hull to London Kings Cross from the train tab's form, leaving at the hour on the next weekday. */
    static SelvoDorFragment searchHullToKingsCross(BottomBarHostActivity activity, TrainTicketFragment tab, int hour) throws Exception {
        TicketSearchFragment form = child(tab, TicketSearchFragment.class);
        View root = form.requireView();
        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        pickStation(activity, root.findViewById(R.id.textTo), KINGS_CROSS);
        // The date goes straight to the presenter instead of through the picker dialog, with true
        // as the second argument in every call here.
        form.presenter.onOutwardDateTimeSelected(nextWeekdayAt(hour), true);
        root.findViewById(R.id.buttonSearch).performClick();
        // The results screen is added to the tab first, then its outward list fills when the
        // search answers, so the two are polled in turn.
        waitFor(() -> child(tab, SelvoDorFragment.class) != null);
        SelvoDorFragment services = child(tab, SelvoDorFragment.class);
        waitFor(() -> outwardList(services) != null && outwardList(services).getAdapter().getItemCount() > 0);
        return services;
    }

    static RecyclerView outwardList(SelvoDorFragment services) {
        Fragment list = services.getChildFragmentManager().findFragmentById(R.id.selvo_dor_outward_services);
        // Null while the list fragment or its view does not exist yet, so polling callers don't
        // throw.
        return list == null || list.getView() == null ? null : list.requireView().findViewById(R.id.serviceList);
    }

    /** The first laid-out row of a list. */
    public static View firstRow(RecyclerView list) {
        // Measuring and laying out at 1080×1920 makes the RecyclerView create views for the rows
        // that fit. The first child is then the top row, or null for an empty list. Callers also
        // call it just to force that layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aSearchFromTheTrainTabShowsTheServicesFound() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        View root = child(tab, TicketSearchFragment.class).requireView();

        SelvoDorFragment services = searchHullToKingsCross(activity, tab, 5);

        // The from field still shows the chosen station after the search.
        assertEquals("Hull", ((TextView) root.findViewById(R.id.textFrom)).getText().toString());
        // The first page of Hull to Kings Cross on a weekday from 05:00: HT0601, HT0902 and HT1230.
        assertEquals(3, outwardList(services).getAdapter().getItemCount());
        // The search is kept and offered again on the form.
        RecyclerView recent = root.findViewById(R.id.recentSearchesRecyclerView);
        // One search made gives one recent search.
        assertEquals(1, recent.getAdapter().getItemCount());
    }

    @Test
    public void theTicketsTabPagerHasTheSearchPageAndShowsItsServicesOverThePager() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        activity.findViewById(R.id.tab_tickets).performClick();
        ShadowLooper.idleMainLooper();
        // If more than one TicketsTabFragment is among the top-level fragments, the last one is
        // kept.
        TicketsTabFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TicketsTabFragment) {
                tab = (TicketsTabFragment) fragment;
            }
        }
        assertNotNull(tab);
        androidx.viewpager.widget.ViewPager pager = tab.requireView().findViewById(R.id.view_pager);
        // The pager has two pages. Page 1 is selected before the form is looked up as a direct
        // child of the tab.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        TicketSearchFragment form = child(tab, TicketSearchFragment.class);
        View root = form.requireView();

        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        pickStation(activity, root.findViewById(R.id.textTo), KINGS_CROSS);
        form.presenter.onOutwardDateTimeSelected(nextWeekdayAt(5), true);
        root.findViewById(R.id.buttonSearch).performClick();

        // A final copy for the lambda, since a lambda can only capture effectively final locals
        // and tab is reassigned in the loop.
        TicketsTabFragment shown = tab;
        // The services screen is added inside the tickets tab, over its pager.
        waitFor(() -> child(shown, SelvoDorFragment.class) != null);
    }

    @Test
    public void aTappedServiceOpensItsFaresAndTheChosenFareIsKept() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        SelvoDorFragment services = searchHullToKingsCross(activity, tab, 5);

        firstRow(outwardList(services)).performClick();
        ShadowLooper.idleMainLooper();
        FareSelectionFragment fares = child(services, FareSelectionFragment.class);
        assertNotNull(fares);
        // Tapping the fare screen's service header starts the journey summary screen. Only the
        // started intent is checked, and that screen is not run.
        fares.requireView().findViewById(R.id.serviceHeader).performClick();
        assertEquals(JourneySummaryActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView fareList = fares.requireView().findViewById(R.id.serviceList);
        View fareRow = null;
        firstRow(fareList);
        // Takes the first row with a click listener. The loop stops once fareRow is set.
        for (int i = 0; i < fareList.getChildCount() && fareRow == null; i++) {
            if (fareList.getChildAt(i).hasOnClickListeners()) {
                fareRow = fareList.getChildAt(i);
            }
        }
        assertNotNull("no fare to choose", fareRow);
        fareRow.performClick();
        ShadowLooper.idleMainLooper();

        // Choosing a fare stores it on the services screen and closes the fare list.
        assertNotNull(services.getOutwardFare());
        assertEquals("standard", services.getOutwardFare().getTravelClass());
        assertNull(child(services, FareSelectionFragment.class));
    }

    @Test
    public void aServiceThatHasLeftIsRefusedWithAMessage() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday at midnight, in the form the params take. The form is bypassed so a past date
        // can be searched.
        String outward = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK).format(yesterday.getTime()) + "T00:00:00";
        JourneyParams params = new JourneyParams("single", "7710", "Hull", "7717", "London Kings Cross",
                outward, "DEPART_AFTER", null, null, 1, 0, null, null, null, null, java.util.Collections.emptyList());
        // blockingGet waits on this thread for the backend's answer, so the results are in hand
        // before the screen opens.
        SelvoDorResult found = App.getInstance().getAppComponent().ticketBackendApi().fetchSelvoDor(params).blockingGet();

        // openSelvoDor shows those results on the tab directly, as a search would.
        tab.openSelvoDor(params, found);
        ShadowLooper.idleMainLooper();
        SelvoDorFragment services = child(tab, SelvoDorFragment.class);
        firstRow(outwardList(services)).performClick();
        ShadowLooper.idleMainLooper();

        // The tap is refused with a toast, and no fare list opens.
        assertEquals(activity.getString(R.string.service_already_departed), ShadowToast.getTextOfLatestToast());
        assertNull(child(services, FareSelectionFragment.class));
    }

    /** The merged semantics nodes of a Compose screen, depth first. */
    private static void collect(SemanticsNode node, java.util.List<SemanticsNode> into) {
        // Pre-order: each node is added before its children, so earlier entries are higher in the
        // tree.
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, into);
        }
    }

    /** Clicks the first clickable node of the Compose view whose text is the given one. */
    private static void clickText(View composeView, String text) throws Exception {
        // The Compose view's first child is cast to ViewRootForTest, whose semantics owner gives
        // the root node.
        ViewRootForTest root = (ViewRootForTest) ((ViewGroup) composeView).getChildAt(0);
        java.util.List<SemanticsNode> nodes = new java.util.ArrayList<>();
        collect(root.getSemanticsOwner().getRootSemanticsNode(), nodes);
        for (SemanticsNode node : nodes) {
            SemanticsConfiguration config = node.getConfig();
            // A node matches when it has both a click action and text, and the string form of its
            // text list contains the wanted text. So "+" picks the first clickable node in tree
            // order whose text includes a plus sign.
            if (config.contains(SemanticsActions.INSTANCE.getOnClick())
                    && config.contains(SemanticsProperties.INSTANCE.getText())
                    && config.get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
                config.get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                // Ten 20 ms idles move the main looper's clock on by 200 ms, letting recomposition
                // and posted work run before the caller goes on.
                for (int i = 0; i < 10; i++) {
                    Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                }
                return;
            }
        }
        throw new AssertionError("nothing clickable reads " + text);
    }

    @Test
    public void changeJourneyEditsThePassengersAndSearchesAgain() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        SelvoDorFragment services = searchHullToKingsCross(activity, tab, 5);

        // The edit button adds EditJourneyFragment to the tab, not to the services screen.
        services.requireView().findViewById(R.id.selvo_dor_edit_journey).performClick();
        ShadowLooper.idleMainLooper();
        EditJourneyFragment edit = child(tab, EditJourneyFragment.class);
        assertNotNull(edit);
        // Moves looper time on 100 ms so the Compose screen has built its nodes before they are
        // searched.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        // Adds one passenger. Adults going from 1 to 2 below shows it was the adult stepper that
        // matched.
        clickText(edit.requireView(), "+");
        clickText(edit.requireView(), activity.getString(R.string.edit_journey_button_text));

        // Waits for a new services screen, a different instance from the old one, and for the edit
        // screen to close, which shows the search ran again.
        waitFor(() -> child(tab, SelvoDorFragment.class) != null && child(tab, SelvoDorFragment.class) != services
                && child(tab, EditJourneyFragment.class) == null);
        // The journey params kept in the app's data holder carry the new adult count.
        assertEquals(2, App.getInstance().getDataHolder().getJourneyParams().getAdults());
        TextView passengers = child(tab, SelvoDorFragment.class).requireView().findViewById(R.id.selvo_dor_passengers);
        // The passengers line is built from the same string resource, with 2 adults and 0
        // children.
        assertEquals(activity.getString(R.string.selvo_dor_passengers, 2, 0), passengers.getText().toString());
    }

    /** Clicks the first row of a fare list with a click of its own, then confirms the choice. */
    private static void chooseFirstFareAndConfirm(SelvoDorFragment services) {
        FareSelectionFragment fares = child(services, FareSelectionFragment.class);
        RecyclerView list = fares.requireView().findViewById(R.id.serviceList);
        // Laid out so the rows exist as children before one is clicked.
        firstRow(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).hasOnClickListeners()) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        // Laid out again so views the click added are children too, before the confirm button is
        // searched for.
        firstRow(list);
        View confirm = null;
        for (int i = 0; i < list.getChildCount() && confirm == null; i++) {
            // The confirm button is found inside a row, so the first row holding it is used.
            confirm = list.getChildAt(i).findViewById(R.id.fareChoiceConfirm);
        }
        confirm.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void onAReturnTheReturnLegOffersTwoSinglesMadeOfBothLegsSingles() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        TicketSearchFragment form = child(tab, TicketSearchFragment.class);
        View root = form.requireView();
        // The ticket type is set to return before the stations and dates are filled in.
        root.findViewById(R.id.ticketTypeButtonReturn).performClick();
        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        pickStation(activity, root.findViewById(R.id.textTo), KINGS_CROSS);
        form.presenter.onOutwardDateTimeSelected(nextWeekdayAt(5), true);
        // Return at 13:00 on the same next weekday as the 05:00 outward.
        form.presenter.onReturnDateTimeSelected(nextWeekdayAt(13), true);
        root.findViewById(R.id.buttonSearch).performClick();
        waitFor(() -> child(tab, SelvoDorFragment.class) != null);
        SelvoDorFragment services = child(tab, SelvoDorFragment.class);
        waitFor(() -> outwardList(services) != null && outwardList(services).getAdapter().getItemCount() > 0);

        firstRow(outwardList(services)).performClick();
        ShadowLooper.idleMainLooper();
        chooseFirstFareAndConfirm(services);
        // After the outward choice, the kept fare is a return.
        assertEquals("return", services.getOutwardFare().getJourneyType());

        // The return list is a separate fragment in its own container on the services screen.
        Fragment returnList = services.getChildFragmentManager().findFragmentById(R.id.selvo_dor_return_services);
        firstRow(returnList.requireView().findViewById(R.id.serviceList)).performClick();
        ShadowLooper.idleMainLooper();
        chooseFirstFareAndConfirm(services);

        // Once the return leg is chosen, both kept fares are singles.
        assertTrue(services.getOutwardFare().isSingle());
        assertTrue(services.getReturnFare().isSingle());
    }

    @Test
    public void theFilterScreensOurTrainsOnlyLeavesOnlyTheOperatorsServices() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        // A search from 10:00 starts with two services.
        SelvoDorFragment services = searchHullToKingsCross(activity, tab, 10);
        assertEquals(2, outwardList(services).getAdapter().getItemCount());

        services.requireView().findViewById(R.id.selvo_dor_filter).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SelectServiceFilterActivity.class.getName(), started.intent.getComponent().getClassName());
        // The filter screen is not run. Its choice is written straight to default shared
        // preferences, with commit so it is stored before the result arrives.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(ServiceFilters.KEY_OUR_TRAINS_ONLY, true).commit();
        // RESULT_OK with no data. The drop to one service shows the services screen applies the
        // stored preference when it gets the result.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();

        // From 10:00 HT1230 and GR1605 are found; GR1605 is LNER's.
        assertEquals(1, outwardList(services).getAdapter().getItemCount());
    }

    @Test
    public void theOutwardPickerSetsTheTimeAndAClosedDateShowsTheStandInsNotice() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TicketSearchFragment form = child(openTrainTab(activity), TicketSearchFragment.class);
        View root = form.requireView();
        TextView outward = root.findViewById(R.id.textOutwardDate);
        String before = outward.getText().toString();

        // The outward container opens the picker as a TimePickerDialog fragment of the activity.
        root.findViewById(R.id.containerOutwardDate).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimePickerDialog) {
                picker = (TimePickerDialog) fragment;
            }
        }
        assertNotNull("the outward picker is not showing", picker);
        android.widget.TimePicker time = picker.requireDialog().findViewById(R.id.timePickerTime);
        // Two hours later, wrapping past midnight: 23 becomes 1.
        time.setHour((time.getHour() + 2) % 24);
        picker.requireDialog().findViewById(R.id.timePickerConfirm).performClick();
        ShadowLooper.idleMainLooper();
        // Only a change is checked, not the new text.
        assertTrue(!before.equals(outward.getText().toString()));

        // The stand-in's closures are loaded with the form: Christmas Day has no trains.
        TextView notice = root.findViewById(R.id.textJourneyInfo);
        // The closed date is selected again on every poll. The notice depends on closures loaded
        // with the form, so a selection made before they arrive has to be repeated.
        waitFor(() -> {
            Calendar christmas = Calendar.getInstance();
            christmas.set(2026, Calendar.DECEMBER, 25, 10, 0);
            form.presenter.onOutwardDateTimeSelected(christmas, true);
            return notice.getText().toString().contains("No trains run on Christmas Day");
        });
    }

    @Test
    public void aSeasonTicketAsksForItsPeriodAndDropsThePassengerRows() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TicketSearchFragment form = child(openTrainTab(activity), TicketSearchFragment.class);
        View root = form.requireView();

        root.findViewById(R.id.ticketTypeButtonSeason).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.tickets_journey_start_date),
                ((TextView) root.findViewById(R.id.labelOutwardDate)).getText().toString());
        // Season drops the passenger steppers and shows the period check boxes.
        assertEquals(View.GONE, root.findViewById(R.id.passengerSteppers).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.containerGarriVexTypes).getVisibility());

        ((android.widget.CompoundButton) root.findViewById(R.id.switchSeasonOption)).setChecked(true);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(SeasonTypesActivity.class.getName(), started.intent.getComponent().getClassName());
        // Answered with a monthly type in the extra the form reads.
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("ticket_season_type", GarriVexType.SEASON_MONTHLY));
        ShadowLooper.idleMainLooper();

        // A period picked from the list replaces the period check boxes.
        assertEquals(View.GONE, root.findViewById(R.id.containerGarriVexTypes).getVisibility());
    }

    @Test
    public void aChosenSeasonTicketIsStillChosenWhenTheFormIsShownAgain() throws Exception {
        // A controller is kept so the host can be recreated.
        ActivityController<BottomBarHostActivity> host = Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        child(openTrainTab(host.get()), TicketSearchFragment.class).requireView().findViewById(R.id.ticketTypeButtonSeason).performClick();
        ShadowLooper.idleMainLooper();

        // recreate destroys and rebuilds the host activity, so the season choice has to be carried
        // across by the app.
        host.recreate();
        ShadowLooper.idleMainLooper();

        // openTrainTab runs on the new activity instance from the controller.
        View root = child(openTrainTab(host.get()), TicketSearchFragment.class).requireView();
        assertTrue(((CompoundButton) root.findViewById(R.id.ticketTypeButtonSeason)).isChecked());
        assertEquals(View.GONE, root.findViewById(R.id.passengerSteppers).getVisibility());
    }

    @Test
    public void swappingTheStationsSwapsTheFieldsAndReportsIt() throws Exception {
        java.util.List<String> events = new java.util.ArrayList<>();
        // Records every Timber message. uprootAll in finally removes this tree, and any other
        // planted one, so later tests don't log into it.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                events.add(message);
            }
        });
        try {
            BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
            View root = child(openTrainTab(activity), TicketSearchFragment.class).requireView();
            pickStation(activity, root.findViewById(R.id.textFrom), HULL);
            pickStation(activity, root.findViewById(R.id.textTo), KINGS_CROSS);

            // There is no idle after the swap click, so the fields change and the log line is
            // written during the click itself.
            root.findViewById(R.id.buttonSwap).performClick();

            assertEquals("London Kings Cross", ((TextView) root.findViewById(R.id.textFrom)).getText().toString());
            assertEquals("Hull", ((TextView) root.findViewById(R.id.textTo)).getText().toString());
            // Any logged message containing the event text passes.
            assertTrue(events.stream().anyMatch(e -> e.contains("Journey Planning / Flip departure and destination")));
        } finally {
            Timber.uprootAll();
        }
    }

    @Test
    public void theSameStationTwiceIsRefusedWithoutASearch() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        View root = child(tab, TicketSearchFragment.class).requireView();

        pickStation(activity, root.findViewById(R.id.textFrom), HULL);
        // The same station for both ends.
        pickStation(activity, root.findViewById(R.id.textTo), HULL);
        root.findViewById(R.id.buttonSearch).performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // alertTitle is the title view of AppCompat's alert dialog.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.search_error_dialog_invalid_to_from_station_title),
                title.getText().toString());
        // No search ran, so no services screen was added.
        assertNull(child(tab, SelvoDorFragment.class));
    }

    @Test
    public void theStationSearchListsTheBackendsMatchesAndHandsBackTheChosenOne() throws Exception {
        // Started directly with the origin search type, outside the form.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchStationsActivity.class)
                .putExtra("search_type", "origin");
        SearchStationsActivity activity = Robolectric.buildActivity(SearchStationsActivity.class, start).setup().get();
        ListView results = activity.findViewById(R.id.searchStationsList);

        ((EditText) activity.findViewById(R.id.searchStationsField)).setText("Hul");
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        assertEquals("Hull", results.getAdapter().getItem(0));
        // Clicking the first item finishes the screen with its result.
        results.performItemClick(results.getChildAt(0), 0, 0);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The request's search_type is echoed in the result.
        assertEquals("origin", shadow.getResultIntent().getStringExtra("search_type"));
        FirstGroupLocation chosen = shadow.getResultIntent().getParcelableExtra("search_location");
        assertEquals("Hull", chosen.getTitle());
    }

    @Test
    public void theRailcardListComesFromTheBackendAndTheChosenCardGoesBack() throws Exception {
        // The counts of 1 adult and 0 children are passed as the form would pass them.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BrarozaActivity.class)
                .putExtra("adults", 1).putExtra("children", 0);
        BrarozaActivity activity = Robolectric.buildActivity(BrarozaActivity.class, start).setup().get();
        ListView list = activity.findViewById(R.id.brarozaList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        int card = -1;
        // Takes the first railcard whose text lacks "Disabled". The loop stops once card is set.
        for (int i = 0; i < list.getAdapter().getCount() && card < 0; i++) {
            if (!String.valueOf(list.getAdapter().getItem(i)).contains("Disabled")) {
                card = i;
            }
        }
        // A null view is enough here, since the list's item click listener works from the position
        // and id.
        list.performItemClick(null, card, card);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Garvoria chosen = shadow.getResultIntent().getParcelableExtra("garvoria");
        assertNotNull(chosen);
    }

    @Test
    public void thePromoCodeScreenHandsTheTrimmedCodeBackToTheFormOnDone() throws Exception {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        TrainTicketFragment tab = openTrainTab(activity);
        // Clicking the promo container starts the promo code screen for a result.
        child(tab, TicketSearchFragment.class).requireView().findViewById(R.id.containerPromoCode).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // The real promo screen is built from the captured intent, so it gets the same extras the
        // form sent.
        PromotionCodeActivity screen = Robolectric.buildActivity(PromotionCodeActivity.class, started).setup().get();

        EditText field = screen.findViewById(R.id.promoCodeInput);
        field.setText("  HULL10 ");
        // The Done action submits. The result carries the code with its surrounding spaces
        // removed.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);

        assertEquals("HULL10", Shadows.shadowOf(screen).getResultIntent().getStringExtra("ticket_promo_code"));
    }
}
