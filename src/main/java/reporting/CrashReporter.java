package reporting;

import android.util.Log;

import javax.inject.Inject;

/**
 * Reports the app's handled errors. It writes them to the log: no crash-reporting service is
 * reached from here.
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";
    private boolean started;

    @Inject
    public CrashReporter() {
    }

    public void start() {
        started = true;
    }

    public void report(Throwable throwable) {
        if (started) {
            Log.e(TAG, "Reported error", throwable);
        }
    }
}
