package app.di3;

import android.content.Context;

import com.selridex.app.App;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;

import dagger.Module;
import dagger.Provides;

import feedback.ApptentiveFeedbackService;
import feedback.EventTracker;
import feedback.FeatureOne;
import feedback.FeatureOneConfig;

/**
 * The application-wide bindings that the factories of this package call.
 */
@Module
public class AppModule {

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
