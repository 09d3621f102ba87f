/*
 * Offers only a static route to a DepartureService: get() always throws AssertionError, so the
 * binding is reached through provideDepartureService with a module and an Analytics2 that the
 * caller supplies.
 */
package app.di3;

import analytics.Analytics2;
import app.directory.DepartureService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepartureServiceFactory implements Factory<DepartureService> {
  @Override
  public DepartureService get() {
    throw new AssertionError("Departure service must be overriden in app specific implementation");
  }

  public static DepartureService provideDepartureService(AppModule instance, Analytics2 analytics) {
    return Preconditions.checkNotNull(instance.provideDepartureService(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
