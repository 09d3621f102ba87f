/*
 * Builds the bottom-bar host under Robolectric and checks two outside services through their test
 * hooks: the feedback service's log of engaged events, and the marketing inbox whose messages
 * drive App's unread count. The first test counts only the events added by its own tap, by slicing
 * the log from the size taken just before it. The second test sets inbox messages and polls until
 * the count follows them. It then puts back an empty inbox in finally, so the count is left at
 * zero for later tests.
 */
package com.selridex.app;

import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertEquals;

import com.firsthulltrains.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.selridex.main.controller.BottomBarHostActivity;

import apptentive.com.android.feedback.Apptentive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The outside services the app starts: the feedback service's events and the marketing inbox's unread count. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    @Test
    public void aTabChangeEngagesTheFeedbackServiceWithTheLeaveAndEnterEvents() {
        BottomBarHostActivity activity = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        // Setup may already have engaged events, so the size taken before the tap marks where this
        // test's own events begin.
        int before = Apptentive.engagedEvents().size();

        ((BottomNavigationView) activity.findViewById(R.id.bottom_bar)).findViewById(R.id.tab_tickets).performClick();

        List<String> events = Apptentive.engagedEvents();
        // Leaving the home tab sends planExit before entering the tickets tab sends
        // ticketsSelected.
        assertEquals(List.of("planExit", "ticketsSelected"), events.subList(before, events.size()));
    }

    @Test
    public void theUnreadCountFollowsTheMarketingInbox() throws Exception {
        Robolectric.buildActivity(BottomBarHostActivity.class).setup();
        try {
            // Two of the three messages carry false and the expected count is 2, so each
            // false-flagged message is counted as unread.
            MarketingCloudSdk.getInstance().getInboxMessageManager().setMessagesForTest(List.of(
                    new InboxMessage("1", false), new InboxMessage("2", true), new InboxMessage("3", false)));
            // The count is updated asynchronously, so waitFor polls the LiveData-style value
            // instead of reading it once.
            waitFor(() -> Integer.valueOf(2).equals(App.getUnreadCount().getValue()));
        } finally {
            // Runs even when the wait above fails, so the inbox is always emptied before the count
            // is checked against zero.
            MarketingCloudSdk.getInstance().getInboxMessageManager().setMessagesForTest(List.of());
        }
        waitFor(() -> Integer.valueOf(0).equals(App.getUnreadCount().getValue()));
    }
}
