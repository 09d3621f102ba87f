package app.di3;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Exposes the PersistenceAnalyticsImpl from analyticsProvider as PersistenceAnalytics via the
 * module, so callers see only the interface. analyticsProvider is asked again on each get().
 */
public final class PersistenceAnalyticsFactory implements d_2<PersistenceAnalytics> {
  private final AppModule module;

  private final a_2<PersistenceAnalyticsImpl> analyticsProvider;

  public PersistenceAnalyticsFactory(AppModule module,
      a_2<PersistenceAnalyticsImpl> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PersistenceAnalytics get() {
    return proxyProvidePersistenceAnalytics(module, analyticsProvider);
  }

  public static PersistenceAnalyticsFactory create(AppModule module,
      a_2<PersistenceAnalyticsImpl> analyticsProvider) {
    return new PersistenceAnalyticsFactory(module, analyticsProvider);
  }

  public static PersistenceAnalytics proxyProvidePersistenceAnalytics(AppModule instance,
      a_2<PersistenceAnalyticsImpl> analyticsProvider) {
    return providePersistenceAnalytics(instance, analyticsProvider.get());
  }

  public static PersistenceAnalytics providePersistenceAnalytics(AppModule instance,
      PersistenceAnalyticsImpl analyticsProvider) {
    // The message states the module must never return null here.
    return g_2.c(instance.providePersistenceAnalytics(analyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
