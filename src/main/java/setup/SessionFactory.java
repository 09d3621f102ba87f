/*
 * Builds a SessionManager from the given collaborators, passing the application context instead of
 * the caller's context, so a short-lived context such as an activity is not handed on; the class
 * cannot be instantiated.
 */
package setup;

import android.content.Context;

import common.FeatureFlags;
import common.Notifier;
import requests.RequestFactory;
import session.SessionManager;
import settings.SessionConfig;
import store.SessionStore;

/**
 * Creates the app's SessionManager on the application context.
 */
public final class SessionFactory {

    private SessionFactory() {
    }

    public static SessionManager create(Context context, SessionConfig config, Notifier notifier,
            RequestFactory requestFactory, SessionStore store, FeatureFlags featureFlags) {
        return new SessionManager(context.getApplicationContext(), config, notifier, requestFactory,
                store, featureFlags);
    }
}
