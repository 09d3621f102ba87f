package app.analytics2;

import android.content.Context;

import feedback.EventTracker;

import t10.d_2;

import u20.a_2;

/**
 * Builds TabEventTracker from two providers. Every get() call creates a new tracker and nothing is
 * cached.
 */
public final class TabEventTrackerFactory implements d_2<TabEventTracker> {
  private final a_2<EventTracker> trackerProvider;

  private final a_2<Context> contextProvider;

  public TabEventTrackerFactory(a_2<EventTracker> trackerProvider,
      a_2<Context> contextProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabEventTracker get() {
    return newInstance(trackerProvider, contextProvider);
  }

  public static TabEventTrackerFactory create(a_2<EventTracker> trackerProvider,
      a_2<Context> contextProvider) {
    return new TabEventTrackerFactory(trackerProvider, contextProvider);
  }

  public static TabEventTracker newInstance(a_2<EventTracker> trackerProvider,
      a_2<Context> contextProvider) {
    // Both providers are read for each new tracker.
    return new TabEventTracker(trackerProvider.get(), contextProvider.get());
  }
}
