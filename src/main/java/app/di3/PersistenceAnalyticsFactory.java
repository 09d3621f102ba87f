/*
 * Exposes a PersistenceAnalyticsImpl under the PersistenceAnalytics type: each get() draws an
 * implementation from analyticsProvider and lets the module's providePersistenceAnalytics return
 * the binding. The factory only wires the provider to the module, and the null check means
 * injection sites never receive null.
 */
package app.di3;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersistenceAnalyticsFactory implements Factory<PersistenceAnalytics> {
  private final AppModule module;

  private final Provider<PersistenceAnalyticsImpl> analyticsProvider;

  public PersistenceAnalyticsFactory(AppModule module,
      Provider<PersistenceAnalyticsImpl> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PersistenceAnalytics get() {
    return proxyProvidePersistenceAnalytics(module, analyticsProvider);
  }

  public static PersistenceAnalyticsFactory create(AppModule module,
      Provider<PersistenceAnalyticsImpl> analyticsProvider) {
    return new PersistenceAnalyticsFactory(module, analyticsProvider);
  }

  public static PersistenceAnalytics proxyProvidePersistenceAnalytics(AppModule instance,
      Provider<PersistenceAnalyticsImpl> analyticsProvider) {
    // The implementation is resolved once per call and passed straight on; a failure in
    // analyticsProvider stops the call before the module runs.
    return providePersistenceAnalytics(instance, analyticsProvider.get());
  }

  public static PersistenceAnalytics providePersistenceAnalytics(AppModule instance,
      PersistenceAnalyticsImpl analyticsProvider) {
    return Preconditions.checkNotNull(instance.providePersistenceAnalytics(analyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
