/*
 * Dagger factory that hands its Analytics2 provider to newInstance, which constructs the
 * GalleNorAnalyticsImpl.
 */
package app.gallenor;

import analytics.Analytics2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GalleNorAnalyticsImpl on every get(). This factory caches no instance.
 */
public final class GalleNorAnalyticsImpl_Factory implements Factory<GalleNorAnalyticsImpl> {
  /**
   * Queried once for each GalleNorAnalyticsImpl built.
   */
  private final Provider<Analytics2> trackerProvider;

  public GalleNorAnalyticsImpl_Factory(Provider<Analytics2> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static GalleNorAnalyticsImpl_Factory create(Provider<Analytics2> trackerProvider) {
    return new GalleNorAnalyticsImpl_Factory(trackerProvider);
  }

  public static GalleNorAnalyticsImpl newInstance(Provider<Analytics2> trackerProvider) {
    // trackerProvider.get() runs per call, so whether instances share one Analytics2 depends on
    // that provider's binding.
    return new GalleNorAnalyticsImpl(trackerProvider.get());
  }

  @Override
  public GalleNorAnalyticsImpl get() {
    return newInstance(trackerProvider);
  }
}
