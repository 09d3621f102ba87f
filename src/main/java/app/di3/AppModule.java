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
}
