/*
 * Holds a session's configuration together with the collaborators it is built with. All six are
 * passed in once and never reassigned, and only the configuration is read back, through getConfig.
 */
package session;

import android.content.Context;

import common.FeatureFlags;
import common.Notifier;
import requests.RequestFactory;
import settings.SessionConfig;
import store.SessionStore;

/**
 * The app's session: its configuration and the collaborators that SessionFactory hands it.
 */
public final class SessionManager {

    private final Context context;
    private final SessionConfig config;
    private final Notifier notifier;
    private final RequestFactory requestFactory;
    private final SessionStore store;
    private final FeatureFlags featureFlags;

    /**
     * Stores each argument exactly as given, without checking it.
     */
    public SessionManager(Context context, SessionConfig config, Notifier notifier,
            RequestFactory requestFactory, SessionStore store, FeatureFlags featureFlags) {
        this.context = context;
        this.config = config;
        this.notifier = notifier;
        this.requestFactory = requestFactory;
        this.store = store;
        this.featureFlags = featureFlags;
    }

    /**
     * Returns the same SessionConfig instance that was passed to the constructor.
     */
    public SessionConfig getConfig() {
        return config;
    }
}
