/*
 * Any call to get() throws AssertionError; ServiceWithDeps instances come from
 * provideServiceWithDeps, which forwards Analytics2 and EventTracker to the module and rejects a
 * null result with NullPointerException.
 */
package app.di3;

import analytics.Analytics2;
import feedback.EventTracker;
import services.ServiceWithDeps;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceWithDepsFactory implements Factory<ServiceWithDeps> {
  @Override
  public ServiceWithDeps get() {
    throw new AssertionError("Service with dependency must be overriden in app specific implementation");
  }

  public static ServiceWithDeps provideServiceWithDeps(AppModule instance, Analytics2 analytics,
      EventTracker eventTracker) {
    return Preconditions.checkNotNull(instance.provideServiceWithDeps(analytics, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
