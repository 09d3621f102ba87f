package app.elviria;

import android.content.Context;

import feedback.EventTracker;

/**
 * Produces a fresh tracker on every get(), reading both providers each time.
 */
public final class ElviRiaTracker_Factory implements t10.d_2<ElviRiaTracker> {
  private final u20.a_2<EventTracker> analyticsProvider;

  private final u20.a_2<Context> contextProvider;

  public ElviRiaTracker_Factory(u20.a_2<EventTracker> analyticsProvider,
      u20.a_2<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ElviRiaTracker get() {
    return newInstance(analyticsProvider, contextProvider);
  }

  public static ElviRiaTracker_Factory create(u20.a_2<EventTracker> analyticsProvider,
      u20.a_2<Context> contextProvider) {
    return new ElviRiaTracker_Factory(analyticsProvider, contextProvider);
  }

  /**
   * Analytics comes first, then the context, matching the tracker constructor.
   */
  public static ElviRiaTracker newInstance(u20.a_2<EventTracker> analyticsProvider,
      u20.a_2<Context> contextProvider) {
    return new ElviRiaTracker(analyticsProvider.get(), contextProvider.get());
  }
}
