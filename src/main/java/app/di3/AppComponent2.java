package app.di3;

import android.app.Activity;
import android.content.Context;

import com.selridex.app.App;
import com.selridex.app.AppFieldSetters;
import com.selridex.app.notifications.AppNotifications;
import com.selridex.app.persistence.DataHolder;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;

import java.util.Collections;

import javax.inject.Provider;

import common.FeatureFlags;
import common.Notifier;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import device.Cache;
import events.AppEvents;
import feedback.ApptentiveFeedbackService;
import feedback.EventTracker;
import feedback.FeatureOne;
import feedback.FeatureOneConfig;
import flavour.FlavourProvider;
import flavour.TicketRowCallbacks;
import marketing.TealiumAnalytics;
import reporting.Analytics2;
import reporting.AnalyticsManager;
import reporting.CrashReporter;
import requests.RequestFactory;
import store.SessionStore;

/**
 * AppComponent written in the form Dagger generates: singletons through DoubleCheck, the module's
 * bindings through this package's factories, and App's fields set through AppFieldSetters.
 */
public final class AppComponent2 implements AppComponent {

    private final AppModule appModule;
    Provider<App> applicationProvider;
    Provider<Context> contextProvider;
    Provider<PreferencesManager> preferencesManagerProvider;
    Provider<CrashReporter> crashReporterProvider;
    Provider<AppNotifications> appNotificationsProvider;
    Provider<AnalyticsManager> analyticsManagerProvider;
    Provider<TealiumAnalytics> tealiumAnalyticsProvider;
    Provider<Analytics2> analytics2Provider;
    Provider<Notifier> notifierProvider;
    Provider<FeatureFlags> featureFlagsProvider;
    Provider<DataHolder> dataHolderProvider;
    Provider<FlavourProvider> flavourProvider;
    Provider<EventTracker> eventTrackerProvider;
    Provider<FeatureOne> featureOneProvider;
    Provider<Cache> cacheProvider;
    Provider<SessionStore> sessionStoreProvider;
    Provider<AppEvents> appEventsProvider;
    Provider<TicketRowCallbacks> ticketRowCallbacksProvider;
    Provider<RequestFactory> requestFactoryProvider;

    private AppComponent2(AppModule appModule, App application) {
        this.appModule = appModule;
        initialize(application);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(App application) {
        this.applicationProvider = InstanceFactory.create(application);
        this.contextProvider = AppContextFactory.create(appModule, applicationProvider);
        Provider<PreferencesManagerImpl> preferencesManagerImplProvider =
                DoubleCheck.provider(() -> new PreferencesManagerImpl(contextProvider.get()));
        this.preferencesManagerProvider = DoubleCheck.provider(
                PreferencesManagerFactory.create(appModule, preferencesManagerImplProvider));
        this.crashReporterProvider = DoubleCheck.provider(CrashReporter::new);
        this.appNotificationsProvider =
                DoubleCheck.provider(() -> new AppNotifications(contextProvider.get()));
        this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsManager::new);
        this.tealiumAnalyticsProvider = DoubleCheck.provider(TealiumAnalytics::new);
        this.analytics2Provider = DoubleCheck.provider(Analytics2::new);
        this.notifierProvider = DoubleCheck.provider(Notifier::new);
        this.featureFlagsProvider = DoubleCheck.provider(FeatureFlags::new);
        this.dataHolderProvider = DoubleCheck.provider(DataHolder::new);
        this.flavourProvider = DoubleCheck.provider(FlavourProvider::new);
        Provider<ApptentiveFeedbackService> feedbackServiceProvider =
                () -> new ApptentiveFeedbackService(preferencesManagerProvider.get());
        this.eventTrackerProvider =
                DoubleCheck.provider(FeatureTwoFactory.create(appModule, feedbackServiceProvider));
        this.featureOneProvider =
                DoubleCheck.provider(FeatureOneFactory.create(appModule, FeatureOneConfig::new));
        this.cacheProvider = DoubleCheck.provider(Cache::new);
        this.sessionStoreProvider = DoubleCheck.provider(SessionStore::new);
        this.appEventsProvider = DoubleCheck.provider(AppEvents::new);
        this.ticketRowCallbacksProvider = DoubleCheck.provider(TicketRowCallbacks::new);
        this.requestFactoryProvider = DoubleCheck.provider(RequestFactory::new);
    }

    private DispatchingAndroidInjector<Activity> dispatchingAndroidInjector() {
        java.util.Map<Class<?>, Provider<dagger.android.AndroidInjector.Factory<?>>> injectorFactories =
                new java.util.HashMap<>();
        // MyAccountComponentImpl.putInjectors registers the My Account screens here once they are in the build.
        return DispatchingAndroidInjector_Factory.newInstance(
                injectorFactories, Collections.emptyMap());
    }

    @Override
    public void inject(App app) {
        AppFieldSetters.setErrorReporter(app, crashReporterProvider.get());
        AppFieldSetters.setNotificationManager(app, appNotificationsProvider.get());
        AppFieldSetters.setPreferencesManager(app, preferencesManagerProvider.get());
        AppFieldSetters.setBootstrapper(app, analyticsManagerProvider.get());
        AppFieldSetters.setMarketingHelper(app, tealiumAnalyticsProvider.get());
        AppFieldSetters.setSettingsStore(app, analytics2Provider.get());
        AppFieldSetters.setConfigStore(app, notifierProvider.get());
        AppFieldSetters.setFeatureFlags(app, featureFlagsProvider.get());
        AppFieldSetters.setAccountId(app, PreferencesStringFactory.create(appModule, preferencesManagerProvider).get());
        AppFieldSetters.setDataHolder(app, dataHolderProvider.get());
        AppFieldSetters.setSchedulers(app, flavourProvider.get());
        AppFieldSetters.setAndroidInjector(app, dispatchingAndroidInjector());
        AppFieldSetters.setStartupHelper(app, eventTrackerProvider.get());
        AppFieldSetters.setStartupTasks(app, featureOneProvider.get());
        AppFieldSetters.setDeviceIdProvider(app, cacheProvider.get());
        AppFieldSetters.setSessionStore(app, sessionStoreProvider.get());
        AppFieldSetters.setEventBus(app, appEventsProvider.get());
        AppFieldSetters.setThreadScheduler(app, ticketRowCallbacksProvider.get());
        AppFieldSetters.setRequestFactory(app, requestFactoryProvider.get());
    }




    @Override
    public uievents.UiEventListener uievents(di.AppModule module) {
        di.AppModule checked = Preconditions.checkNotNull(module);
        return fragment -> fragment.analytics = checked.provideAppRouter();
    }







    @Override
    public ixratec.ItsoInjectionComponent plus(ixratec.ItsoInjectionModule module) {
        return new ItsoInjectionComponentImpl(Preconditions.checkNotNull(module));
    }

    private final class ItsoInjectionComponentImpl
            implements ixratec.ItsoInjectionComponent, ixratec.Injector {
        private final ixratec.TransactionControllerProvider transactionControllerProvider;

        private ItsoInjectionComponentImpl(ixratec.ItsoInjectionModule module) {
            this.transactionControllerProvider = ixratec.TransactionControllerProvider.create(module);
        }

        @Override
        public void inject(app.welvimex.ItsoTicketFragment fragment) {
            injectInto(fragment);
        }

        @Override
        public void injectInto(app.welvimex.ItsoTicketFragment injectee) {
            injectee.setPresenter(
                    new app.welvimex.ItsoTicketPresenter(transactionControllerProvider.get()));
        }
    }

    // The customer backend's Retrofit API, at the address UrlConfig.getCustomerApiBaseUrl() names.
    final Provider<app.account2.CustomerApi> customerApiProvider = DoubleCheck.provider(() ->
            new retrofit2.Retrofit.Builder()
                    .baseUrl(new UrlConfig().getCustomerApiBaseUrl())
                    .client(new okhttp3.OkHttpClient())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                    .build()
                    .create(app.account2.CustomerApi.class));

    final Provider<com.selridex.app.persistence.SecureStorageManager> secureStorageManagerProvider =
            DoubleCheck.provider(() -> new com.selridex.app.persistence.SecureStorageManagerImpl(
                    contextProvider.get()));

    final Provider<authflow.AuthDao> authDaoProvider = DoubleCheck.provider(() ->
            new authflow.AuthDaoImpl(secureStorageManagerProvider.get(), new cookie.CookieHelper()));

    // The TicketRepository over CustomerApi; the device UUID is its device id.
    final Provider<app.account2.AccountRepositoryImpl> accountRepositoryImplProvider =
            app.account2.CustomerRepositoryFactory.create(
                    mt.SchedulerProvider::new,
                    customerApiProvider,
                    authDaoProvider,
                    this::deviceId,
                    app.resources.FeatureToggleProvider::new,
                    () -> crashReporterProvider.get());

    private final Provider<app.account.TicketRepository> ticketRepositoryProvider =
            () -> accountRepositoryImplProvider.get();

    private String deviceId() {
        return PreferencesStringFactory.create(appModule, preferencesManagerProvider).get();
    }

    @Override
    public app.util.GarvoRiaPresenter garvoRiaPresenter() {
        return new app.util.GarvoRiaPresenter(ticketRepositoryProvider);
    }






    public static final class Builder {
        private AppModule appModule;
        private App application;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder application(App application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, App.class);
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            return new AppComponent2(appModule, application);
        }
    }
}
