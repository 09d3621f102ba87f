/*
 * Each get() resolves a GalleNorAnalyticsImpl from the provider, passes it to the module and
 * returns the module's result after a null check. A null result therefore never leaves this
 * factory; it throws NullPointerException instead.
 */
package app.di.providers2;

import di.AppModule;
import app.gallenor.GalleNorAnalytics;
import app.gallenor.GalleNorAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GalleNorAnalytics by handing a GalleNorAnalyticsImpl to
 * AppModule.provideGalleNorAnalytics.
 */
public final class ProvidePaymentFactory implements Factory<GalleNorAnalytics> {
  private final AppModule module;

  /**
   * Queried on every get() and never stored, so the provider alone decides whether the
   * implementation is shared.
   */
  private final Provider<GalleNorAnalyticsImpl> provider;

  public ProvidePaymentFactory(AppModule module, Provider<GalleNorAnalyticsImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidePaymentFactory create(
      AppModule module, Provider<GalleNorAnalyticsImpl> provider) {
    return new ProvidePaymentFactory(module, provider);
  }

  public static GalleNorAnalytics provideInstance(
      AppModule module, Provider<GalleNorAnalyticsImpl> provider) {
    return provideChecked(module, provider.get());
  }

  /**
   * Entry point for callers that already hold an implementation; no Provider is involved.
   */
  public static GalleNorAnalytics provideChecked(
      AppModule module, GalleNorAnalyticsImpl analytics) {
    return Preconditions.checkNotNull(
        module.provideGalleNorAnalytics(analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleNorAnalytics get() {
    return provideInstance(module, provider);
  }
}
