/*
 * Reports one analytics event, elviRiaOpened, through the injected EventTracker with the stored
 * Context each time trackOpened runs.
 */
package app.elviria;

import android.content.Context;

import feedback.EventTracker;

public class ElviRiaTracker implements ApptentiveTrackingContract {

    private EventTracker analytics;
    private Context context;

    public ElviRiaTracker(EventTracker analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public void trackOpened() {
        analytics.track(context, "elviRiaOpened");
    }
}
