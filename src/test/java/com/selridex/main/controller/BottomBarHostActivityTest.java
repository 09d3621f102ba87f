/*
 * Exercises tab switching in BottomBarHostActivity: the home tab on launch, a press on a
 * bottom-bar item, starting on a tab through launchOnTab's intent, and the order of the tab leave
 * and enter analytics calls. shownTab takes the current tab to be the first fragment in the
 * container that is not hidden. The checks therefore rely on tabs being hidden, not removed, when
 * another tab is shown.
 */
package com.selridex.main.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.NavigationEventListener;
import ticketstab.TicketsTabFragment;
import ui.JourneySettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class BottomBarHostActivityTest {

    /**
     * Scans every fragment the manager holds and keeps only those in fragment_container; it
     * returns null when all of them are hidden, which makes the instanceof checks fail.
     */
    private static Fragment shownTab(BottomBarHostActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void opensOnTheHomeTabAndAPressOnAnotherTabShowsIt() {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        BottomNavigationView bottomBar = activity.findViewById(R.id.bottom_bar);
        assertTrue(shownTab(activity) instanceof JourneySettingsFragment);
        assertEquals(R.id.tab_home, bottomBar.getSelectedItemId());

        View ticketsItem = bottomBar.findViewById(R.id.tab_tickets);
        ticketsItem.performClick();
        // The tab change is committed as a fragment transaction posted to the main looper, so the
        // looper is idled before the shown tab is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(shownTab(activity) instanceof TicketsTabFragment);
        assertEquals(R.id.tab_tickets, bottomBar.getSelectedItemId());
    }

    @Test
    public void launchOnTabOpensTheGivenTabOnceAndDropsTheDeepLink() {
        BottomBarHostActivity first = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        // Robolectric records the started activity instead of launching it, so the intent is taken
        // from the shadow and used to build a second activity; index 2 is the tickets tab, as the
        // check below shows.
        BottomBarHostBaseActivity.launchOnTab(first, 2);
        Intent intent = Shadows.shadowOf(first).getNextStartedActivity();

        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class, intent).setup().get();

        assertTrue(shownTab(activity) instanceof TicketsTabFragment);
        // After setup the intent no longer carries the deep-link extra, which is the "once" in the
        // test's name.
        assertFalse(activity.getIntent().hasExtra("selected_tab_deep_link_intent"));
    }

    @Test
    public void selectTabSendsTheLeaveEventOfThePreviousTabBeforeTheEnterEvent() {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The tracker is swapped in after setup, so any event sent while the home tab opened is
        // not recorded.
        BottomBarHostInjector.injectTabTracker(activity, new RecordingListener(events));

        activity.selectTab(6);
        activity.selectTab(7);
        activity.selectTab(2);

        // Three selections give only two leave and enter pairs, so one of the indexes 6 and 7 adds
        // no event here. The settings tab entered on the way is the one left before tickets is
        // entered.
        assertEquals(List.of("planExit", "settingsSelected", "settingsExit", "ticketsSelected"), events);
    }

    /**
     * Turns each callback into its name in a shared list, so the order of calls can be compared
     * with a single equals.
     */
    private static final class RecordingListener implements NavigationEventListener {
        private final List<String> events;

        RecordingListener(List<String> events) {
            this.events = events;
        }

        @Override public void onPlanSelected() { events.add("planSelected"); }
        @Override public void onPlanExit() { events.add("planExit"); }
        @Override public void onLiveTimesSelected() { events.add("liveTimesSelected"); }
        @Override public void onLiveTimesExit() { events.add("liveTimesExit"); }
        @Override public void onTicketsSelected() { events.add("ticketsSelected"); }
        @Override public void onTicketsExit() { events.add("ticketsExit"); }
        @Override public void onInfoSelected() { events.add("infoSelected"); }
        @Override public void onInfoExit() { events.add("infoExit"); }
        @Override public void onSettingsSelected() { events.add("settingsSelected"); }
        @Override public void onSettingsExit() { events.add("settingsExit"); }
    }
}
