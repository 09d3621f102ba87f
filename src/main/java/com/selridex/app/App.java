/*
 * Application object that builds the dependency graph, injects itself and then runs a fixed
 * startup sequence: error reporting, device UUID, modules, logging, config, analytics,
 * notifications, inbox listening, the session manager and finally the RxJava error handler. It
 * also registers as a process lifecycle observer. Going to the background detaches the Marketing
 * Cloud inbox listener, and each later return to the foreground refreshes notifications and
 * attaches a new listener. Inbox callbacks update a static LiveData unread count, and the static
 * instance and API key give other code process-wide access. Every injected field must be filled by
 * inject before onCreate reads it.
 */
package com.selridex.app;

import flavour.FlavourProvider;
import flavour.TicketRowCallbacks;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import reporting.Analytics2;
import reporting.AnalyticsManager;
import reporting.CrashReporter;

import com.ecebs.rtd.enabler.AndroidConfigManager;
import com.ecebs.rtd.enabler.ConfigManager;
import com.ecebs.rtd.enabler.LogcatHandler;
import com.selridex.app.notifications.AppNotifications;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import app.account.AccountRepository;

import common.FeatureFlags;
import common.Notifier;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import events.AppEvents;

import feedback.EventTracker;
import feedback.FeatureOne;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import device.Cache;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import journey.EditJourneyState;

import marketing.TealiumAnalytics;

import requests.RequestFactory;

import session.SessionManager;

import settings.SessionConfig;

import setup.SessionFactory;

import store.SessionStore;

import kotlin.Unit;

import keys.ApiKeyProvider;
import keys.EnvironmentProvider;

public class App extends androidx.multidex.MultiDexApplication implements dagger.android.HasActivityInjector, LifecycleObserver {

    /**
     * Assigned at the start of onCreate, so it is null until the application object has been
     * created.
     */
    private static App instance;
    /**
     * Read once when the class loads, before onCreate runs; getApiKey returns this same value for
     * the life of the process.
     */
    private static final String apiKey = ApiKeyProvider.getApiKey();
    /**
     * Starts at 0 so that updateUnreadCount always has a value to unbox and compare against.
     */
    private static final MutableLiveData<Integer> unreadCount = new MutableLiveData<>(0);

    /**
     * Replaced on every startInboxListening call; register and unregister use whatever listener
     * this field holds when the SDK callback actually runs.
     */
    private InboxMessageManager.InboxResponseListener inboxListener;
    RequestFactory requestFactory;
    private SessionManager sessionManager;

    /**
     * Lets onProcessLifecycleStart skip the first ON_START, because onCreate has already started
     * inbox listening.
     */
    private boolean isFirstStart = true;
    /**
     * Guards stopInboxListening so that repeated stop events unregister at most once between
     * starts.
     */
    private boolean inboxListening = false;
    CrashReporter errorReporter;
    AppNotifications notificationManager;
    PreferencesManager preferencesManager;

    AnalyticsManager bootstrapper;
    TealiumAnalytics marketingHelper;
    Analytics2 settingsStore;
    Notifier configStore;
    FeatureFlags featureFlags;
    String accountId;
    DataHolder dataHolder;

    FlavourProvider schedulers;
    AccountRepository dispatcher;
    DispatchingAndroidInjector<Activity> androidInjector;
    EventTracker startupHelper;
    FeatureOne startupTasks;
    Cache deviceIdProvider;
    SessionStore sessionStore;
    AppEvents eventBus;
    TicketRowCallbacks threadScheduler;

    private GarvoRiaPrefs garvoriaManager;

    private AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public static String getApiKey() {
        return apiKey;
    }

    /**
     * Exposed as read-only LiveData, so values can only be posted from inside App.
     */
    public static LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    static {
        // Runs when the class loads, before onCreate, so vector compat is enabled before any view
        // is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Builds the key map, hands it to the config manager, forces test mode off, then logs the
     * platform and build version read back from that same manager.
     */
    private void initConfig() {
        Map<String, String> configMap = new HashMap<>();
        configMap.put("RETAIL_URL", "");
        configMap.put("QUERY_URL", "");
        configMap.put("DOWNLOAD_URL", "");
        configMap.put("TEST_RETAIL_URL", "");
        configMap.put("TEST_QUERY_URL", "");
        configMap.put("TEST_DOWNLOAD_URL", "");
        configMap.put("ORIGINATOR", "");
        configMap.put("DEVICE_ID_PREFIX", "");
        configMap.put("NETWORK_CONNECTION_ATTEMPTS", "");
        configMap.put("DOWNLOAD_ATTEMPTS", "");

        AndroidConfigManager.initialise(this, configMap);

        disableTestMode();

        timber.log.Timber.d("Platform: " + ConfigManager.getInstance().getPlatform() + ", Build ID: " + ConfigManager.getInstance().getSoftwareBuildVersion());
    }


    private void initMarketingCloud() {
        marketingHelper.init();
    }

    /**
     * Installed as RxJava's global error handler. Undeliverable, IO and interrupted errors are
     * wrapped and reported through the crash reporter without crashing. Any other error goes to
     * the current thread's uncaught-exception handler, which on Android crashes the app by
     * default. The UndeliverableException check comes first.
     */
    private void handleRxError(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            rethrowAsync(throwable);
        } else if (throwable instanceof IOException || throwable instanceof SocketException) {
            // network error
            rethrowAsync(throwable);
        } else if (throwable instanceof InterruptedException) {
            // blocking code was interrupted
            rethrowAsync(throwable);
        } else {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Dagger's HasActivityInjector hook; it returns the dispatching injector that was filled
        // in during AppComponent injection.
        return androidInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must come after super.attachBaseContext, so the base context exists, and before
        // onCreate, so classes in secondary dex files can load.
        androidx.multidex.MultiDex.install(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP when the whole app goes to the background, not when a
     * single activity stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        // unregister all listeners etc
        stopInboxListening();
        EditJourneyState.onBackground();
        timber.log.Timber.d("Unregister as app is killed");
    }

    /**
     * Same inbox teardown as onAppBackground; stopInboxListening does nothing if listening is
     * already stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {
        stopInboxListening();
        timber.log.Timber.d("Unregister as app is destroyed onAppDestroyed");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works for any code called during the rest of startup.
        instance = this;

        // Builds the graph and fills the injected fields; this must happen before any of those
        // fields is used below.
        appComponent = AppComponent2.builder().application(this).build();
        appComponent.inject(this);

        // Marketing setup is handed to threadScheduler instead of running inline on this thread.
        threadScheduler.execute(this::initMarketingCloud);

        kz.a_2.a(this);
        startErrorReporting();
        ensureDeviceUuid();
        initModules();
        setupLogging();

        initConfig();
        bootstrapper.init();

        // Not injected, so it is created here; it must exist before setToc and setXAppKey are
        // called.
        garvoriaManager = new GarvoRiaPrefs(this);
        notificationManager.init();
        // First registration. onProcessLifecycleStart skips the first ON_START, so the listener is
        // not registered twice.
        startInboxListening();

        garvoriaManager.setToc("hulltrains");
        com.microsoft.appcenter.AppCenter.start(this, "YOUR_APP_CENTER_SECRET", Analytics.class, Crashes.class);
        // From here on, process ON_START and ON_STOP events drive inbox listening.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        isFirstStart = true;
        ge.a_2.a(false);
        // The session config takes the environment, API key, the platform "Android", the injected
        // accountId and a redirect scheme, so accountId must already be injected here.
        sessionManager = SessionFactory.create(
                this,
                new SessionConfig(EnvironmentProvider.get(), getApiKey(), "Android", accountId, false, "com.example.railtickets://"),
                configStore, requestFactory, sessionStore, featureFlags
        );
        garvoriaManager.setXAppKey(getApiKey().toString());
        // Installed last, so Rx errors raised earlier in onCreate are not routed through
        // handleRxError.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(this::handleRxError);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onProcessLifecycleStart() {
        if (!isFirstStart) {
            timber.log.Timber.d("START!");
            notificationManager.refresh();
            startInboxListening();
            EditJourneyState.onForeground();
        } else {
            isFirstStart = false;
        }
    }

    protected void initModules() {
        startupHelper.register(this);
        startupTasks.start();
    }

    /**
     * Sets the flag at once, but registration waits until the Marketing Cloud SDK reports ready.
     */
    public void startInboxListening() {
        inboxListening = true;
        inboxListener = new InboxMessageManager.InboxResponseListener() {
            @Override
            public void onInboxMessagesChanged(List<InboxMessage> list) {
                // Each inbox change re-reads the unread count only once the SDK is ready.
                notificationManager.getMarketingCloud().whenReady(sdk -> updateUnreadCount(sdk));
            }
        };

        notificationManager.getMarketingCloud().whenReady(this::registerInboxListener);
    }

    public void stopInboxListening() {
        // Skips when listening was never started or is already stopped; the flag is cleared
        // immediately even though the unregister waits for the SDK.
        if (inboxListener != null && inboxListening) {
            inboxListening = false;
            notificationManager.getMarketingCloud().whenReady(this::unregisterInboxListener);
        }
    }

    /**
     * Returns null to satisfy the Kotlin Unit return type of the whenReady callback.
     */
    private Unit registerInboxListener(MarketingCloudSdk sdk) {
        sdk.getInboxMessageManager().registerInboxResponseListener(inboxListener);
        return null;
    }

    private Unit updateUnreadCount(MarketingCloudSdk sdk) {
        int unreadMessageCount = sdk.getInboxMessageManager().getUnreadMessageCount();
        // Posts only on change; for example, with 3 stored, reading 3 posts nothing and reading 4
        // posts 4. postValue can be called from background threads.
        if (unreadMessageCount != unreadCount.getValue()) {
            unreadCount.postValue(unreadMessageCount);
        }
        return null;
    }

    private Unit unregisterInboxListener(MarketingCloudSdk sdk) {
        sdk.getInboxMessageManager().unregisterInboxResponseListener(inboxListener);
        return null;
    }

    /**
     * Reports the error wrapped in WrappedException to the crash reporter; nothing is thrown, so
     * execution continues.
     */
    private void rethrowAsync(Throwable e) {
        errorReporter.report(new WrappedException(e));
    }

    /**
     * Lets reported errors from rethrowAsync be told apart by type, with the original error kept
     * as the cause.
     */
    private class WrappedException extends RuntimeException {
        WrappedException(Throwable cause) {
            super(cause);
        }
    }

    private void disableTestMode() {
        ConfigManager.getInstance().setTestMode(false);
    }


    private void startErrorReporting() {
        errorReporter.start();
    }

    /**
     * Sets device uuid against android preferences if it's not set or not a valid uuid
     */
    private void ensureDeviceUuid() {
        // A stored value such as "abc" makes UUID.fromString throw, so it is replaced; a stored
        // valid UUID is left untouched.
        UUID uuid = null;
        String deviceUUID = preferencesManager.getDeviceUUID();
        if (deviceUUID != null) {
            try {
                uuid = UUID.fromString(preferencesManager.getDeviceUUID());
            } catch (IllegalArgumentException e) {
                uuid = null;
            }
        }
        if (uuid == null) {
            preferencesManager.setDeviceUUID(deviceIdProvider.createDeviceId(false));
        }
    }

    private void setupLogging() {
        // Removes all existing root handlers before adding the Logcat handler, so records are
        // written only by that handler; Level.ALL lets every record through at this logger.
        Logger root = Logger.getLogger("");
        Handler[] handlers = root.getHandlers();
        // getHandlers returns an array, so removing handlers inside this loop does not disturb the
        // iteration.
        for (Handler handler : handlers) {
            root.removeHandler(handler);
        }
        root.addHandler(new LogcatHandler());
        root.setLevel(Level.ALL);
    }


}
