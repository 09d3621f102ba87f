/*
 * Builds an Analytics2 by taking an AnalyticsManager from its provider and handing it to
 * AppModule.analytics. Each get goes through proxyProvideAnalytics and then provideAnalytics,
 * asking both the provider and the module afresh, so nothing is cached here.
 */
package app.di3;

import analytics.Analytics2;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import reporting.AnalyticsManager;

public final class AnalyticsFactory implements Factory<Analytics2> {
  private final AppModule module;

  private final Provider<AnalyticsManager> analyticsConfigProvider;

  public AnalyticsFactory(AppModule module,
      Provider<AnalyticsManager> analyticsConfigProvider) {
    this.module = module;
    this.analyticsConfigProvider = analyticsConfigProvider;
  }

  public static AnalyticsFactory create(AppModule module,
      Provider<AnalyticsManager> analyticsConfigProvider) {
    return new AnalyticsFactory(module, analyticsConfigProvider);
  }

  public static Analytics2 proxyProvideAnalytics(AppModule instance,
      Provider<AnalyticsManager> analyticsConfigProvider) {
    return provideAnalytics(instance, analyticsConfigProvider.get());
  }

  public static Analytics2 provideAnalytics(AppModule instance, AnalyticsManager analytics2) {
    // A null result from the module becomes a NullPointerException carrying this message instead
    // of being passed on to callers.
    return checkNotNull(instance.analytics(analytics2), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Analytics2 get() {
    return proxyProvideAnalytics(module, analyticsConfigProvider);
  }
}
