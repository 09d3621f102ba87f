/*
 * get() passes the held ActivityHost and the impl provider to provideFromProvider, which resolves
 * one GalleNorAnalyticsImpl and gives it to proxyProvide for the adapt call and the null check.
 */
package app.di3;

import app.gallenor.GalleNorAnalytics;
import app.gallenor.GalleNorAnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds GalleNorAnalytics through ActivityHost.adaptFormatter, which returns the impl
 * unchanged. Each get() asks the impl provider again, so instance sharing follows that provider.
 */
public final class ProvideFormatterFactory implements Factory<GalleNorAnalytics> {
  /**
   * Fixed ActivityHost whose adaptFormatter performs the interface binding.
   */
  private final ActivityHost host;

  private final Provider<GalleNorAnalyticsImpl> providerProvider;

  public ProvideFormatterFactory(ActivityHost host,
      Provider<GalleNorAnalyticsImpl> providerProvider) {
    this.host = host;
    this.providerProvider = providerProvider;
  }

  public static ProvideFormatterFactory create(ActivityHost host,
      Provider<GalleNorAnalyticsImpl> providerProvider) {
    return new ProvideFormatterFactory(host, providerProvider);
  }

  public static GalleNorAnalytics provideFromProvider(ActivityHost host,
      Provider<GalleNorAnalyticsImpl> providerProvider) {
    // The impl is fetched before adaptFormatter runs, so a failing impl provider stops the call
    // before the host is touched.
    return proxyProvide(host, providerProvider.get());
  }

  public static GalleNorAnalytics proxyProvide(ActivityHost instance,
      GalleNorAnalyticsImpl provider) {
    // This check can fail only on a null impl, since adaptFormatter returns its argument.
    return Preconditions.checkNotNull(instance.adaptFormatter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GalleNorAnalytics get() {
    return provideFromProvider(host, providerProvider);
  }
}
