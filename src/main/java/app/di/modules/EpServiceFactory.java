package app.di.modules;

import app.analytics.ElviRiaAnalytics;
import app.analytics.ElviRiaAnalyticsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves a ElviRiaAnalytics and hands it to the module, which returns the
 * contract type that consumers inject.
 */
public final class EpServiceFactory implements Factory<ElviRiaAnalyticsContract> {
  private final ElviRiaModule module;
  private final Provider<ElviRiaAnalytics> elviRiaAnalyticsProvider;

  public EpServiceFactory(ElviRiaModule module, Provider<ElviRiaAnalytics> elviRiaAnalyticsProvider) {
    this.module = module;
    this.elviRiaAnalyticsProvider = elviRiaAnalyticsProvider;
  }

  @Override public ElviRiaAnalyticsContract get() {
    return provideEpService(module, elviRiaAnalyticsProvider);
  }

  public static EpServiceFactory create(ElviRiaModule module, Provider<ElviRiaAnalytics> elviRiaAnalyticsProvider) {
    return new EpServiceFactory(module, elviRiaAnalyticsProvider);
  }

  public static ElviRiaAnalyticsContract provideEpService(ElviRiaModule module, Provider<ElviRiaAnalytics> elviRiaAnalyticsProvider) {
    return proxyProvideEpService(module, elviRiaAnalyticsProvider.get());
  }

  /**
   * A null from provideEpService fails here with NullPointerException, so consumers never receive
   * a null ElviRiaAnalyticsContract.
   */
  public static ElviRiaAnalyticsContract proxyProvideEpService(ElviRiaModule instance, ElviRiaAnalytics elviRiaAnalytics) {
    return Preconditions.checkNotNull(instance.provideElviRiaAnalytics(elviRiaAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
