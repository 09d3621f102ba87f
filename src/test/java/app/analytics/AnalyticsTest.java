/*
 * Checks, with the whole app running under Robolectric against the backend BackendServerRule
 * serves, that a dashboard action reaches analytics. The plan test's helpers start the app and
 * find the DashboardFragment, the travel alert is clicked once it shows, and the event is then
 * looked for in the analytics log tag that Robolectric captures.
 */
package app.analytics;

import static app.plan.PlanDashboardTest.startNearHull;
import static app.plan.PlanDashboardTest.waitForFragment;
import static app.ticketsearch.TicketSearchFormTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.firsthulltrains.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.plan.dashboard.DashboardFragment;
import standin.backend.BackendServerRule;

/** The screens' events, from the start, reach the analytics service the app starts. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Rule
    public final BackendServerRule backend = new BackendServerRule();

    @Test
    public void aDashboardActionIsSentToTheAnalyticsService() throws Exception {
        View alert = waitForFragment(startNearHull().get(), DashboardFragment.class).requireView()
                .findViewById(R.id.dashboard_travel_alert);
        // waitFor polls until the alert is visible, so the click lands on a shown view.
        waitFor(() -> alert.getVisibility() == View.VISIBLE);
        alert.performClick();

        // The whole log message is compared, so any change to the event's wording or its trailing
        // null part fails the test.
        assertTrue(ShadowLog.getLogsForTag("AppCenterAnalytics").stream()
                .anyMatch(log -> log.msg.equals("trackEvent: plan_dashboard / travel_alert_selected / null")));
    }
}
