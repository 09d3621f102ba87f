/*
 * Dagger factory that builds an AccountRepositoryImpl from six injected providers. get delegates
 * to provideInstance, which resolves every provider and passes the results to the repository
 * constructor, so each call yields a new repository rather than a cached one. Each field is
 * identified by its Provider type, and its position in the constructor call decides which
 * repository parameter it fills.
 */
package app.account2;

import app.resources.FeatureToggleProvider;

import reporting.CrashReporter;

import authflow.AuthDao;

import mt.SchedulerProvider;

/**
 * Used as a factory to provide instances of the customer repository.
 */
public final class CustomerRepositoryFactory implements dagger.internal.Factory<AccountRepositoryImpl> {

    /**
     * Provider of the SchedulerProvider that becomes the repository's first constructor argument.
     */
    private final javax.inject.Provider<SchedulerProvider> contextProvider;

    private final javax.inject.Provider<CustomerApi> apiProvider;

    /**
     * Provider of the AuthDao that becomes the repository's third argument.
     */
    private final javax.inject.Provider<AuthDao> analyticsProvider;

    /**
     * Provider of the plain String that becomes the repository's fourth argument.
     */
    private final javax.inject.Provider<String> baseUrlProvider;

    /**
     * Provider of the FeatureToggleProvider that becomes the repository's fifth argument.
     */
    private final javax.inject.Provider<FeatureToggleProvider> schedulersProvider;

    /**
     * Provider of the CrashReporter that becomes the repository's last argument.
     */
    private final javax.inject.Provider<CrashReporter> configProvider;

    public CustomerRepositoryFactory(javax.inject.Provider<SchedulerProvider> contextProvider,
            javax.inject.Provider<CustomerApi> apiProvider, javax.inject.Provider<AuthDao> analyticsProvider,
            javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<FeatureToggleProvider> schedulersProvider,
            javax.inject.Provider<CrashReporter> configProvider) {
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
            javax.inject.Provider<SchedulerProvider> contextProvider,
            javax.inject.Provider<CustomerApi> apiProvider, javax.inject.Provider<AuthDao> analyticsProvider,
            javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<FeatureToggleProvider> schedulersProvider,
            javax.inject.Provider<CrashReporter> configProvider) {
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
            javax.inject.Provider<SchedulerProvider> contextProvider,
            javax.inject.Provider<CustomerApi> apiProvider, javax.inject.Provider<AuthDao> analyticsProvider,
            javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<FeatureToggleProvider> schedulersProvider,
            javax.inject.Provider<CrashReporter> configProvider) {
        // Providers are resolved left to right in argument order, which mirrors the repository
        // constructor's parameter order, and any provider that throws aborts construction.
        return new AccountRepositoryImpl(
                contextProvider.get(),
                apiProvider.get(),
                analyticsProvider.get(),
                baseUrlProvider.get(),
                schedulersProvider.get(),
                configProvider.get());
    }

    /**
     * Each call builds a fresh repository; this factory keeps no instance, so any reuse depends on
     * scoping applied outside it.
     */
    @Override
    public AccountRepositoryImpl get() {
        return provideInstance(
                contextProvider,
                apiProvider,
                analyticsProvider,
                baseUrlProvider,
                schedulersProvider,
                configProvider);
    }
}
