/*
 * Dependency injection factory that creates an ElviRiaTracker from an EventTracker provider and a
 * Context provider.
 */
package app.elviria;

import android.content.Context;

import feedback.EventTracker;

public final class ElviRiaTracker_Factory implements dagger.internal.Factory<ElviRiaTracker> {
  private final javax.inject.Provider<EventTracker> analyticsProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public ElviRiaTracker_Factory(javax.inject.Provider<EventTracker> analyticsProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ElviRiaTracker get() {
    // Creates a new tracker on every call with no caching, and both providers are queried afresh
    // each time.
    return newInstance(analyticsProvider, contextProvider);
  }

  public static ElviRiaTracker_Factory create(javax.inject.Provider<EventTracker> analyticsProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new ElviRiaTracker_Factory(analyticsProvider, contextProvider);
  }

  public static ElviRiaTracker newInstance(javax.inject.Provider<EventTracker> analyticsProvider,
      javax.inject.Provider<Context> contextProvider) {
    // The providers are resolved here, when the tracker is built, so the tracker keeps the objects
    // they returned at that moment rather than the providers.
    return new ElviRiaTracker(analyticsProvider.get(), contextProvider.get());
  }
}
