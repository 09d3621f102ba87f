// Stand-in for Microsoft App Center; the real SDK is not served by any registry here.
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Starts App Center services for the app. The stand-in records which ones started; it sends nothing. */
public final class AppCenter {

    static final String LOG_TAG = "AppCenter";

    private static final Set<Class<?>> startedServices = Collections.synchronizedSet(new LinkedHashSet<>());

    private AppCenter() {
    }

    /** Starts each service once; does nothing without an application or an app secret. */
    public static void start(Application application, String secret, Class<?>... services) {
        if (application == null) {
            Log.e(LOG_TAG, "Application context may not be null.");
            return;
        }
        if (secret == null || secret.isEmpty()) {
            Log.e(LOG_TAG, "App secret may not be null or empty.");
            return;
        }
        if (services == null) {
            return;
        }
        for (Class<?> service : services) {
            if (service == null) {
                continue;
            }
            if (startedServices.add(service)) {
                Log.i(LOG_TAG, service.getSimpleName() + " service started.");
            } else {
                Log.w(LOG_TAG, service.getSimpleName() + " service has already been started.");
            }
        }
    }

    /** Stand-in only: whether start() has started this service; the stand-in services ask it. */
    public static boolean isStarted(Class<?> service) {
        return startedServices.contains(service);
    }
}
