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

    /** Adds a key to the context of the errors reported after it; here it goes to the log. */
    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    public void report(Throwable throwable) {
        if (started) {
            Log.e(TAG, "Reported error", throwable);
        }
    }
}
