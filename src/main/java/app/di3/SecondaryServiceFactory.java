/*
 * get() always throws AssertionError, so a SecondaryService is built only through
 * provideSecondaryService, which passes the caller's Analytics2 and EventTracker to the module and
 * throws NullPointerException if the module returns null.
 */
package app.di3;

import analytics.Analytics2;
import feedback.EventTracker;
import support.SecondaryService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryServiceFactory implements Factory<SecondaryService> {
  @Override
  public SecondaryService get() {
    throw new AssertionError("Secondary service must be overriden in app specific implementation");
  }

  public static SecondaryService provideSecondaryService(AppModule instance, Analytics2 analytics,
      EventTracker eventTracker) {
    return Preconditions.checkNotNull(instance.provideSecondaryService(analytics, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
