package app.di.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tracker.AnalyticsTracker;
import tracker.AnalyticsTrackerImpl;

/**
 * Supplies AnalyticsTracker by passing an AnalyticsTrackerImpl from its provider through the
 * module's provideAnalyticsTracker.
 */
public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final AppModule module;

    private final Provider<AnalyticsTrackerImpl> trackerProvider;

    public AnalyticsTrackerFactory(AppModule module, Provider<AnalyticsTrackerImpl> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static AnalyticsTrackerFactory create(AppModule module, Provider<AnalyticsTrackerImpl> trackerProvider) {
        return new AnalyticsTrackerFactory(module, trackerProvider);
    }

    /**
     * Requests an AnalyticsTrackerImpl from the provider on each call, so sharing depends on that
     * provider's binding.
     */
    public static AnalyticsTracker provideInstance(AppModule module, Provider<AnalyticsTrackerImpl> trackerProvider) {
        return proxyProvideService(module, trackerProvider.get());
    }

    /**
     * If the module returns null, this throws NullPointerException with the given message, so null
     * never reaches callers.
     */
    public static AnalyticsTracker proxyProvideService(AppModule instance, AnalyticsTrackerImpl tracker) {
        return Preconditions.checkNotNull(instance.provideAnalyticsTracker(tracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return provideInstance(module, trackerProvider);
    }
}
