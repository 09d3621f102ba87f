package app.di3;

import analytics.Analytics2;
import feedback.EventTracker;
import support.SecondaryService;
import t10.d_2;
import t10.g_2;

/**
 * get() always throws AssertionError. A SecondaryService comes only from provideSecondaryService,
 * with both Analytics2 and EventTracker passed in.
 */
public final class SecondaryServiceFactory implements d_2<SecondaryService> {
  @Override
  public SecondaryService get() {
    throw new AssertionError("Secondary service must be overriden in app specific implementation");
  }

  public static SecondaryService provideSecondaryService(AppModule instance, Analytics2 analytics,
      EventTracker eventTracker) {
    return g_2.c(instance.provideSecondaryService(analytics, eventTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
