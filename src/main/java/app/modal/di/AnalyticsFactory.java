/*
 * Binds AnalyticsImpl to Analytics for the modal screen: each get() pulls an implementation from
 * analyticsProvider, passes it to ModalWebViewModule.provideAnalytics, which returns it as is, and
 * checks the result is non-null.
 */
package app.modal.di;

import analytics.Analytics;
import analytics.AnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<Analytics> {
  private final ModalWebViewModule module;

  /**
   * Resolved per get(); this class holds no Analytics instance between calls.
   */
  private final Provider<AnalyticsImpl> analyticsProvider;

  public AnalyticsFactory(ModalWebViewModule module, Provider<AnalyticsImpl> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsFactory create(ModalWebViewModule module,
                                        Provider<AnalyticsImpl> analyticsProvider) {
    return new AnalyticsFactory(module, analyticsProvider);
  }

  /**
   * Static entry for callers that hold a Provider rather than an instance; it resolves the
   * provider first.
   */
  public static Analytics provideAnalytics(ModalWebViewModule module,
                                           Provider<AnalyticsImpl> analyticsProvider) {
    return provideAnalyticsNonNull(module, analyticsProvider.get());
  }

  public static Analytics provideAnalyticsNonNull(ModalWebViewModule module,
                                                  AnalyticsImpl analytics) {
    // Throws NullPointerException with this message if the provider supplied null.
    return Preconditions.checkNotNull(module.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Analytics get() {
    return provideAnalytics(this.module, this.analyticsProvider);
  }
}
