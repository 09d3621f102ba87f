/*
 * Turns an AnalyticsImpl into the Analytics interface through AppModule.provideAnalytics. get()
 * calls provideFromProvider, which pulls the impl from its Provider and hands it to proxyProvide;
 * proxyProvide calls the module and rejects a null result.
 */
package app.di3;

import analytics.Analytics;
import analytics.AnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for Analytics from AppModule.provideAnalytics. Each get() resolves AnalyticsImpl again
 * and calls the module again; nothing is cached here.
 */
public final class ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  /**
   * Source of the AnalyticsImpl argument; its own scoping decides whether callers share one impl.
   */
  private final Provider<AnalyticsImpl> providerProvider;

  public ProvideAnalyticsFactory(AppModule module, Provider<AnalyticsImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideAnalyticsFactory create(AppModule module,
      Provider<AnalyticsImpl> providerProvider) {
    return new ProvideAnalyticsFactory(module, providerProvider);
  }

  public static Analytics provideFromProvider(AppModule module,
      Provider<AnalyticsImpl> providerProvider) {
    // The provider is resolved before the module method runs, so a failure there means
    // provideAnalytics is never called.
    return proxyProvide(module, providerProvider.get());
  }

  public static Analytics proxyProvide(AppModule instance, AnalyticsImpl provider) {
    return Preconditions.checkNotNull(instance.provideAnalytics(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Analytics get() {
    return provideFromProvider(module, providerProvider);
  }
}
