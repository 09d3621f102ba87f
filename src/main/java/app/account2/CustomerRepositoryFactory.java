package app.account2;

import app.resources.FeatureToggleProvider;

import crash.CrashReporter;

import authflow.AuthDao;

import schedulers.SchedulerProvider;

/**
 * Used as a factory to provide instances of the customer repository.
 */
public final class CustomerRepositoryFactory implements t10.d_2<AccountRepositoryImpl> {

    /**
     * The providers are read only in provideInstance, and again on every get call.
     */
    private final u20.a_2<SchedulerProvider> contextProvider;

    private final u20.a_2<CustomerApi> apiProvider;

    private final u20.a_2<AuthDao> analyticsProvider;

    private final u20.a_2<String> baseUrlProvider;

    private final u20.a_2<FeatureToggleProvider> schedulersProvider;

    private final u20.a_2<CrashReporter> configProvider;

    public CustomerRepositoryFactory(u20.a_2<SchedulerProvider> contextProvider,
            u20.a_2<CustomerApi> apiProvider, u20.a_2<AuthDao> analyticsProvider,
            u20.a_2<String> baseUrlProvider, u20.a_2<FeatureToggleProvider> schedulersProvider,
            u20.a_2<CrashReporter> configProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.analyticsProvider = analyticsProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.schedulersProvider = schedulersProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static constructor used to create an instance of the customer repository factory.
     */
    public static CustomerRepositoryFactory create(
            u20.a_2<SchedulerProvider> contextProvider,
            u20.a_2<CustomerApi> apiProvider, u20.a_2<AuthDao> analyticsProvider,
            u20.a_2<String> baseUrlProvider, u20.a_2<FeatureToggleProvider> schedulersProvider,
            u20.a_2<CrashReporter> configProvider) {
        return new CustomerRepositoryFactory(
                contextProvider,
                apiProvider,
                analyticsProvider,
                baseUrlProvider,
                schedulersProvider,
                configProvider);
    }

    /**
     * Static method used to provide an instance of a customer repository.
     *
     * @return the instance of the customer repository
     */
    public static AccountRepositoryImpl provideInstance(
            u20.a_2<SchedulerProvider> contextProvider,
            u20.a_2<CustomerApi> apiProvider, u20.a_2<AuthDao> analyticsProvider,
            u20.a_2<String> baseUrlProvider, u20.a_2<FeatureToggleProvider> schedulersProvider,
            u20.a_2<CrashReporter> configProvider) {
        // Providers are resolved in this order and passed by position to the AccountRepositoryImpl
        // constructor, so the order must match that constructor's parameters.
        return new AccountRepositoryImpl(
                contextProvider.get(),
                apiProvider.get(),
                analyticsProvider.get(),
                baseUrlProvider.get(),
                schedulersProvider.get(),
                configProvider.get());
    }

    @Override
    public AccountRepositoryImpl get() {
        // Builds a new repository on every call, because nothing here caches the instance.
        return provideInstance(
                contextProvider,
                apiProvider,
                analyticsProvider,
                baseUrlProvider,
                schedulersProvider,
                configProvider);
    }
}
