/*
 * Dagger factory that builds a BackendAnalyticsTracker from an AnalyticsManager. get() and the
 * static provideAnalytics follow the same path, and no instance is cached.
 */
package app.analytics;

import dagger.internal.Factory;

import reporting.AnalyticsManager;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<BackendAnalyticsTracker> {
    private final Provider<AnalyticsManager> provider;

    public AnalyticsFactory(Provider<AnalyticsManager> provider) {
        this.provider = provider;
    }

    public static AnalyticsFactory createAnalyticsFactory(Provider<AnalyticsManager> provider) {
        return new AnalyticsFactory(provider);
    }

    public static BackendAnalyticsTracker provideAnalytics(Provider<AnalyticsManager> provider) {
        // Each call constructs a new tracker, using whatever manager the provider returns at that
        // moment.
        return new BackendAnalyticsTracker(provider.get());
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public BackendAnalyticsTracker get() {
        return provideAnalytics(this.provider);
    }
}
