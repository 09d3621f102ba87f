// Stand-in for Microsoft App Center; the real SDK is not served by any registry here.
package com.microsoft.appcenter.analytics;

import android.util.Log;

import com.microsoft.appcenter.AppCenter;

/** The App Center Analytics service. The stand-in writes tracked events to logcat, and only once started. */
public final class Analytics {

    private static final String LOG_TAG = "AppCenterAnalytics";

    private Analytics() {
    }

    public static void trackEvent(String name) {
        if (!AppCenter.isStarted(Analytics.class)) {
            Log.e(LOG_TAG, "Analytics has not been started; event ignored.");
            return;
        }
        if (name == null || name.isEmpty()) {
            Log.e(LOG_TAG, "Event name may not be null or empty.");
            return;
        }
        Log.d(LOG_TAG, "trackEvent: " + name);
    }
}
