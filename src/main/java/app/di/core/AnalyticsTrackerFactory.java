/*
 * Dagger factory for the AnalyticsTracker binding. get() calls provideInstance, which passes the
 * provider's tracker to proxyProvideService. That method asks AppModule.provideAnalyticsTracker to
 * adapt it and returns the result. The static create and proxy methods let callers build the
 * factory, or run the module step, without holding a factory instance.
 */
package app.di.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.analytics.BackendAnalyticsTracker;
import app.di3.AppModule;

/**
 * Supplies AnalyticsTracker by passing an BackendAnalyticsTracker from its provider through the
 * module's provideAnalyticsTracker.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final AppModule module;

    private final Provider<BackendAnalyticsTracker> trackerProvider;

    public AnalyticsTrackerFactory(AppModule module, Provider<BackendAnalyticsTracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsTrackerFactory create(AppModule module, Provider<BackendAnalyticsTracker> trackerProvider) {
        return new AnalyticsTrackerFactory(module, trackerProvider);
    }

    /**
     * Requests an BackendAnalyticsTracker from the provider on each call, so sharing depends on that
     * provider's binding.
     */
    public static AnalyticsTracker provideInstance(AppModule module, Provider<BackendAnalyticsTracker> trackerProvider) {
        return proxyProvideService(module, trackerProvider.get());
    }

    public static AnalyticsTracker proxyProvideService(AppModule instance, BackendAnalyticsTracker tracker) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so callers of get() never receive null.
        return Preconditions.checkNotNull(instance.provideAnalyticsTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return provideInstance(module, trackerProvider);
    }
}
