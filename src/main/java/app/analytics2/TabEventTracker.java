/*
 * Turns each navigation callback into one analytics event. Every method calls EventTracker.track
 * with the same stored Context and a fixed event name. There is one "Selected" name and one "Exit"
 * name for each of the tickets, live times, info, settings and plan tabs. No state changes after
 * construction, so callbacks can arrive in any order.
 */
package app.analytics2;

import android.content.Context;

import feedback.EventTracker;

public class TabEventTracker implements NavigationEventListener {

    /**
     * Receives every event and is never null-checked, so a null tracker fails on the first
     * callback.
     */
    private EventTracker analytics;
    private Context context;

    public TabEventTracker(EventTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void onTicketsExit() {
        analytics.track(context, "ticketsExit");
    }

    @Override
    public void onLiveTimesExit() {
        analytics.track(context, "LiveTimesExit");
    }

    @Override
    public void onInfoSelected() {
        analytics.track(context, "infoSelected");
    }

    @Override
    public void onInfoExit() {
        analytics.track(context, "infoExit");
    }

    @Override
    public void onTicketsSelected() {
        analytics.track(context, "ticketsSelected");
    }

    @Override
    public void onSettingsExit() {
        analytics.track(context, "settingsExit");
    }

    @Override
    public void onPlanExit() {
        analytics.track(context, "planExit");
    }

    @Override
    public void onPlanSelected() {
        analytics.track(context, "planSelected");
    }

    @Override
    public void onLiveTimesSelected() {
        analytics.track(context, "LiveTimesSelected");
    }

    @Override
    public void onSettingsSelected() {
        analytics.track(context, "settingsSelected");
    }
}
