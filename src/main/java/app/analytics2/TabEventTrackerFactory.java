/*
 * Dagger factory for TabEventTracker. Each get() call resolves both providers again and builds a
 * new tracker, so this class never reuses an instance.
 */
package app.analytics2;

import android.content.Context;

import feedback.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabEventTrackerFactory implements Factory<TabEventTracker> {
  private final Provider<EventTracker> trackerProvider;

  private final Provider<Context> contextProvider;

  public TabEventTrackerFactory(Provider<EventTracker> trackerProvider,
      Provider<Context> contextProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabEventTracker get() {
    return newInstance(trackerProvider, contextProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get() or newInstance runs.
   */
  public static TabEventTrackerFactory create(Provider<EventTracker> trackerProvider,
      Provider<Context> contextProvider) {
    return new TabEventTrackerFactory(trackerProvider, contextProvider);
  }

  public static TabEventTracker newInstance(Provider<EventTracker> trackerProvider,
      Provider<Context> contextProvider) {
    // The providers are read in argument order, tracker first and then context.
    return new TabEventTracker(trackerProvider.get(), contextProvider.get());
  }
}
