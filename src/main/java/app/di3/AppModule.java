package app.di3;

import android.content.Context;

import com.selridex.app.App;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import feedback.ApptentiveFeedbackService;
import feedback.EventTracker;
import feedback.FeatureOne;
import feedback.FeatureOneConfig;

/**
 * The application-wide bindings that the factories of this package call.
 */
@Module
public class AppModule {

    /** Rx schedulers (ProvideBookingFactory). */
    @Provides
    public mt.SchedulerProvider provideSchedulerProvider(app.threading.SchedulerConfig config) {
        return new mt.SchedulerProvider();
    }

    /** Coroutine dispatchers (ProvideCacheFactory). */
    @Provides
    public schedulers.DispatcherProvider provideDispatchers(app.threading.DispatcherConfig config) {
        return new schedulers.DispatcherProvider();
    }

    /** The deep links' settings (ProvideConfigFactory). */
    @Provides
    public app.config.DeepLinkSettings provideDeepLinkSettings() {
        return new DeepLinkConfig();
    }

    /** The local database (ProvideDatabaseFactory). */
    @Provides
    public db.LocalDatabase provideDatabase(Context context) {
        return new db.LocalDatabase();
    }

    /** The app's resources (ProvideFareFactory). */
    @Provides
    public providers.ResourceProvider provideResourceProvider(app.core.ResourceSource source) {
        return new providers.ResourceProvider(App.getInstance());
    }

    /** A fare quote (ProvideQuoteFactory). */
    @Provides
    public app.quote.Quote provideQuote(app.request.QuoteRequest request) {
        return new app.quote.Quote();
    }

    /** The session (ProvideSessionFactory). */
    @Provides
    public app.session.Session provideSession() {
        return new app.session.Session();
    }

    /** The Encryptor, which has no members (ProvideStationSearchFactory). */
    @Provides
    public features.Encryptor provideEncryptor(Context context) {
        return new features.Encryptor() {
        };
    }

    /** The account's storage (ProvideStorageFactory). */
    @Provides
    public app.storage.Storage provideStorage(app.account.AccountRepository accountRepository,
            flavour.FlavourProvider flavourProvider,
            com.selridex.app.persistence.SecureStorageManager storageManager) {
        return new app.storage.Storage();
    }

    /** The tickets' cipher (ProvideTicketFactory). */
    @Provides
    public app.crypto.Cipher provideCipher(Context context) {
        return new app.crypto.Cipher();
    }

    /** The brand flavour's switches (ProvideTicketStoreFactory). */
    @Provides
    public flavour.FlavourProvider provideFlavourProvider(app.core.FlavourConfig config) {
        return new flavour.FlavourProvider();
    }

    /** The background executor of the app's start-up work (ProvideTimerFactory). */
    @Provides
    public flavour.TicketRowCallbacks provideTicketRowCallbacks(app.core.TicketRowSource source) {
        return new flavour.TicketRowCallbacks();
    }

    /** The recent departure boards' notifier (RecentDepartureBoardNotifierFactory). */
    @Provides
    public com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier provideRecentDepartureBoardNotifier(
            com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl notifier) {
        return notifier;
    }

    /** The session's controller (SessionControllerFactory). */
    @Provides
    public session.SessionController provideSessionController(PreferencesManager preferencesManager,
            tracking.SessionTracker tracker, mt.SchedulerProvider schedulerProvider,
            providers.ResourceProvider resourceProvider, flavour.FlavourProvider flavourProvider,
            com.selridex.app.persistence.DataHolder holder, vault.VaultStore vaultStore) {
        return new session.SessionController();
    }

    /** The calling points' Store in the preferences (StoreFactory). */
    @Provides
    public store.Store provideStore(store.StoreConfig config) {
        return new store.StoreImpl(App.getInstance());
    }

    /** The CrashReporter (TimetableServiceFactory). */
    @Provides
    public reporting.CrashReporter provideTimetableService(basket.BasketStore basketStore) {
        return new reporting.CrashReporter();
    }

    /** The secure vault store (VaultFactory). */
    @Provides
    public vault.VaultStore vault(com.selridex.app.persistence.SecureStorageManager encryptedStore,
            features.Encryptor encryptor, schedulers.DispatcherProvider dispatchers,
            flavour.FlavourProvider flavourProvider, app.ticket.mapping.TicketMapper ticketMapper) {
        return new vault.VaultStore();
    }

    @Provides
    public Context context(App app) {
        return app;
    }

    @Provides
    public PreferencesManager providePreferencesManager(PreferencesManagerImpl manager) {
        return manager;
    }

    /**
     * The account id that the session is set up with: the device's stored UUID, empty before one is stored.
     */
    @Provides
    public String preferenceString(PreferencesManager preferencesManager) {
        String deviceUUID = preferencesManager.getDeviceUUID();
        return deviceUUID != null ? deviceUUID : "";
    }

    @Provides
    public FeatureOne featureOne(FeatureOneConfig config) {
        return new FeatureOne(config);
    }

    @Provides
    public EventTracker eventTracker(ApptentiveFeedbackService service) {
        return service;
    }

    /** The screens' event tracker over the app's analytics (AnalyticsFactory). */
    @Provides
    public analytics.Analytics2 analytics(reporting.AnalyticsManager manager) {
        return new analytics.Analytics2(manager);
    }

    /** The app's AnalyticsTracker (app.di.core.AnalyticsTrackerFactory). */
    @Provides
    public app.analytics.AnalyticsTracker provideAnalyticsTracker(app.analytics.BackendAnalyticsTracker tracker) {
        return tracker;
    }

    /** A web page's analytics (ProvideAnalyticsFactory). */
    @Provides
    public analytics.Analytics provideAnalytics(analytics.AnalyticsImpl analytics) {
        return analytics;
    }

    /** Delay repay's analytics (ProvideNavigatorFactory); its tracker comes from Koin. */
    @Provides
    public app.analytics.delayrepay.DelayRepayAnalytics provideDelayRepayAnalytics(Context context) {
        return new app.analytics.delayrepay.DelayRepayAnalytics();
    }

    @Provides
    public android.content.pm.PackageManager providePackageManager(Context context) {
        return context.getPackageManager();
    }

    @Provides
    public com.selridex.app.persistence.SecureStorageManager provideSecureStorageManager(
            com.selridex.app.persistence.SecureStorageManagerImpl manager) {
        return manager;
    }

    /** Clears the recent ticket searches kept in the preferences (UserPreferencesFactory). */
    @Provides
    public app.account.RecentSearchesCleaner provideUserPreferences(PreferencesManagerImpl manager) {
        return manager::clearRecentTicketSearches;
    }

    @Provides
    public authflow.AuthDao authDao(authflow.AuthDaoImpl authDao) {
        return authDao;
    }

    /** The operator's web page addresses (ProvideSettingsFactory). */
    @Provides
    public app.resources.AppConfig provideAppConfig() {
        return new UrlConfig();
    }

    @Provides
    public util.IntentUtils provideIntentUtils() {
        return new util.IntentUtils();
    }

    @Provides
    public logging.Logger provideLogger() {
        return new logging.Logger();
    }

    /** The basket's payment presenter (CacheRepositoryFactory). */
    @Provides
    public app.payment.basket.PaymentPresenter provideCacheRepository(
            app.payment.basket.BasketPaymentPresenter presenter) {
        return presenter;
    }

    /** The remote settings the payment calls read (ConfigManagerFactory). */
    @Provides
    public config.ConfigManager2 provideConfigManager(
            com.selridex.app.persistence.ConfigManagerImpl configManager) {
        return configManager;
    }

    /** The Navigator over the screen's Context (NavigatorFactory). */
    @Provides
    public app.common.navigation.Navigator navigator(Context context) {
        return new app.common.navigation.HostNavigator(context);
    }

    /** The TicketBackendApi: SettingsConfig over the backend's TransportApi. */
    @Provides
    public app.api.transport.TicketBackendApi ticketBackendApi(app.api.transport.SettingsConfig settingsConfig) {
        return settingsConfig;
    }

    /** The refund photo's processor over the given Context (ContextServiceFactory). */
    @Provides
    public refundsummary.RefundImageProcessor provideContextService(Context context) {
        return new refundsummary.RefundImageProcessor(context);
    }

    /** The key the app sends to the ticketing backend, App.getApiKey (ProvideApiKeyFactory). */
    @Provides
    @Named("apiKey")
    public String provideApiKey() {
        return App.getApiKey();
    }

    /** The booking / change-of-journey confirmation's presenter (app.di.core.ConfirmationPresenterFactory). */
    @Provides
    public app.ralrilin.confirmation.ConfirmationPresenter provideConfirmationPresenter(
            app.ralrilin.confirmation.RalriLinConfirmationPresenter presenter) {
        return presenter;
    }

    /** The app's Cache, the in-memory one the screens use (CacheHolderFactory). */
    @Provides
    public cache.Cache cache(cache.CacheConfig config) {
        return new cache.CacheImpl();
    }

    /** The feedback service's FeatureThree (ClockFactory). */
    @Provides
    public feedback.FeatureThree featureThree(feedback.FeatureThreeConfig config) {
        return new feedback.FeatureThree();
    }

    /** The client configured by name (ConfiguredClientFactory). */
    @Provides
    public network.Mapper provideConfiguredClient(String name, core.TicketRowCallbacks key) {
        return new network.Mapper();
    }

    /** The DataSource (DataSourceFactory). */
    @Provides
    public datasource.DataSource dataSource(datasource.DataSourceConfig config) {
        return new datasource.DataSource();
    }

    /** The departures service; each app overrides it (DepartureServiceFactory). */
    @Provides
    public app.directory.DepartureService provideDepartureService(analytics.Analytics2 analytics) {
        return new app.directory.DepartureService();
    }

    /** The feature flag; no code says which flavour switch it is, so it is on (FeatureFlagFactory). */
    @Provides
    public boolean provideFeatureFlag(flavour.FlavourProvider flavourProvider) {
        return true;
    }

    /** The shipped feature switches, as the components build them (FeatureToggleProviderFactory). */
    @Provides
    public app.resources.FeatureToggleProvider featureToggleProvider(config.ConfigManager2 config,
            providers.ResourceProvider resourceProvider, flavour.FlavourProvider flavourProvider) {
        return new app.resources.FeatureToggleProvider();
    }

    /** The Gateway (GatewayFactory). */
    @Provides
    public gateway.Gateway gateway(gateway.GatewayConfig config) {
        return new gateway.Gateway();
    }

    /** The HandlerPool (HandlerPoolFactory). */
    @Provides
    public handler.HandlerPool handlerPool() {
        return new handler.HandlerPool();
    }

    /** The ItemRepository (ItemRepositoryFactory). */
    @Provides
    public core.ItemRepository provideItemRepository(core.ItemStore store) {
        return new core.ItemRepository();
    }

    /** The JsRepository; each app overrides it (JsRepositoryFactory). */
    @Provides
    public js.JsRepository provideJsRepository(analytics.Analytics2 analytics) {
        return new js.JsRepository();
    }

    /** The JsService; each app overrides it (JsServiceFactory). */
    @Provides
    public js.JsService provideJsService(analytics.Analytics2 analytics) {
        return new js.JsService();
    }

    /** The session's Notifier (LoggerFactory). */
    @Provides
    public common.Notifier notifier(data.Setup setup) {
        return new common.Notifier();
    }

    /** The web pages' CookieHelper (MessageBrokerFactory). */
    @Provides
    public cookie.CookieHelper provideMessageBroker(network.MessageBrokerConfig config) {
        return new cookie.CookieHelper();
    }

    /** The NavigationHelper (NavigationHelperFactory). */
    @Provides
    public app.loadstate.NavigationHelper provideNavigationHelper() {
        return new app.loadstate.NavigationHelper();
    }

    /** The OfflineStore (OfflineStoreFactory). */
    @Provides
    public offline.OfflineStore provideOfflineStore() {
        return new offline.OfflineStore();
    }

    /** The stored data's analytics (PersistenceAnalyticsFactory). */
    @Provides
    public com.selridex.app.persistence.analytics.PersistenceAnalytics providePersistenceAnalytics(
            com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl analytics) {
        return analytics;
    }

    /** The image loader over the given Context (PicassoFactory). */
    @Provides
    public com.squareup.picasso.Picasso providePicasso(Context context) {
        return com.squareup.picasso.Picasso.with(context);
    }

    /** The remote configuration's client (RemoteClientFactory). */
    @Provides
    public remote.RemoteClient remoteClient(remoteconfig.ConfigSource configSource) {
        return new remote.RemoteClient();
    }

    /** The SecondaryService; each app overrides it (SecondaryServiceFactory). */
    @Provides
    public support.SecondaryService provideSecondaryService(analytics.Analytics2 analytics,
            feedback.EventTracker eventTracker) {
        return new support.SecondaryService();
    }

    /** The ServiceWithDeps; each app overrides it (ServiceWithDepsFactory). */
    @Provides
    public services.ServiceWithDeps provideServiceWithDeps(analytics.Analytics2 analytics,
            feedback.EventTracker eventTracker) {
        return new services.ServiceWithDeps();
    }

    /** The ToggleStore (ToggleStoreFactory). */
    @Provides
    public toggles.ToggleStore toggleStore() {
        return new toggles.ToggleStore();
    }
}
