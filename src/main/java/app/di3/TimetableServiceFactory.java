package app.di3;

import analytics.CrashReporter;
import basket.BasketStore;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Despite its name, this yields a CrashReporter, which the module builds from the BasketStore in
 * calendarProvider.
 */
public final class TimetableServiceFactory implements d_2<CrashReporter> {
  private final AppModule module;

  private final a_2<BasketStore> calendarProvider;

  public TimetableServiceFactory(AppModule module,  a_2<BasketStore> calendarProvider) {
    this.module = module;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public CrashReporter get() {
            return proxyProvideTimetableService(module, calendarProvider);
  }

  public static TimetableServiceFactory create(AppModule module, a_2<BasketStore> calendarProvider) {
    return new TimetableServiceFactory(module, calendarProvider);
  }

  public static CrashReporter proxyProvideTimetableService(AppModule instance, a_2<BasketStore> calendarProvider) {
    // calendarProvider is asked on each get(), so no BasketStore is held here.
    return provideTimetableService(instance, calendarProvider.get());
  }

  public static CrashReporter provideTimetableService(AppModule instance, BasketStore calendarProvider) {
    return g_2.c(instance.provideTimetableService(calendarProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
