/*
 * Records the settings screen's reset and sign-out events. Each is sent to the tracker as a fixed
 * event name with the context stored at construction.
 */
package settingstracking;

import android.content.Context;

import feedback.EventTracker;

/**
 * Sends the settings screen's events to the analytics tracker.
 */
public class SettingsAnalytics {

    private final EventTracker analytics;
    private final Context context;

    public SettingsAnalytics(EventTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    public void trackReset() {
        analytics.track(context, "settingsReset");
    }

    public void trackSignOut() {
        analytics.track(context, "settingsSignOut");
    }
}
