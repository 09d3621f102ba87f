/*
 * Produces a CrashReporter by passing a BasketStore from calendarProvider to the module's
 * provideTimetableService. Every get() reads the provider and calls the module again, and a null
 * result is rejected with NullPointerException.
 */
package app.di3;

import reporting.CrashReporter;
import basket.BasketStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimetableServiceFactory implements Factory<CrashReporter> {
  private final AppModule module;

  private final Provider<BasketStore> calendarProvider;

  public TimetableServiceFactory(AppModule module,  Provider<BasketStore> calendarProvider) {
    this.module = module;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public CrashReporter get() {
            return proxyProvideTimetableService(module, calendarProvider);
  }

  public static TimetableServiceFactory create(AppModule module, Provider<BasketStore> calendarProvider) {
    return new TimetableServiceFactory(module, calendarProvider);
  }

  public static CrashReporter proxyProvideTimetableService(AppModule instance, Provider<BasketStore> calendarProvider) {
    // calendarProvider yields a BasketStore, and that store is the only input the module receives
    // to build the CrashReporter.
    return provideTimetableService(instance, calendarProvider.get());
  }

  public static CrashReporter provideTimetableService(AppModule instance, BasketStore calendarProvider) {
    return Preconditions.checkNotNull(instance.provideTimetableService(calendarProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
