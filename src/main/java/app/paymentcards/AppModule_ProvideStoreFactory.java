/*
 * Dagger factory for AnalyticsTracker. It resolves an AnalyticsProvider, hands it to the module's
 * analytics() method, and returns the result after a null check. The module and provider are
 * captured at construction and nothing is cached, so each get() repeats both the resolution and
 * the module call.
 */
package app.paymentcards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import paymentcardstracking.AnalyticsProvider;
import paymentcardstracking.AnalyticsTracker;

public final class AppModule_ProvideStoreFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<AnalyticsProvider> analyticsProvider;

  public AppModule_ProvideStoreFactory(AppModule module,
      Provider<AnalyticsProvider> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static AppModule_ProvideStoreFactory create(AppModule module,
      Provider<AnalyticsProvider> analyticsProvider) {
    return new AppModule_ProvideStoreFactory(module, analyticsProvider);
  }

  public static AnalyticsTracker provideValue(AppModule instance, AnalyticsProvider analytics) {
    // A null tracker from the module throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNull(instance.analytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsTracker provideValueChecked(AppModule instance,
      Provider<AnalyticsProvider> analyticsProvider) {
    // The AnalyticsProvider is resolved before the module is called.
    return provideValue(instance, analyticsProvider.get());
  }

  @Override
  public AnalyticsTracker get() {
    return provideValueChecked(module, analyticsProvider);
  }
}
