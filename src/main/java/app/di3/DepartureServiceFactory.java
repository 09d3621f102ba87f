package app.di3;

import analytics.Analytics2;
import app.directory.DepartureService;
import t10.d_2;
import t10.g_2;

/**
 * get() always throws AssertionError. The static provideDepartureService, given an Analytics2, is
 * the only path to a DepartureService here.
 */
public final class DepartureServiceFactory implements d_2<DepartureService> {
  @Override
  public DepartureService get() {
    throw new AssertionError("Departure service must be overriden in app specific implementation");
  }

  public static DepartureService provideDepartureService(AppModule instance, Analytics2 analytics) {
    return g_2.c(instance.provideDepartureService(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
