/*
 * Dagger factory that produces an ApptentiveTrackingContract from a ElviRiaModule and a
 * ElviRiaTracker provider. get() calls the static provideFpService, which resolves the tracker and
 * passes it to proxyProvideFpService, which then asks the module for the contract.
 */
package app.di.modules;

import app.elviria.ApptentiveTrackingContract;
import app.elviria.ElviRiaTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves a ElviRiaTracker and passes it to the module to obtain the
 * ApptentiveTrackingContract.
 */
public final class FpServiceFactory implements Factory<ApptentiveTrackingContract> {
  private final ElviRiaModule module;
  /**
   * Queried again on every get(), so this factory caches no tracker itself.
   */
  private final Provider<ElviRiaTracker> elviRiaTrackerProvider;

  public FpServiceFactory(ElviRiaModule module, Provider<ElviRiaTracker> elviRiaTrackerProvider) {
    this.module = module;
    this.elviRiaTrackerProvider = elviRiaTrackerProvider;
  }

  @Override public ApptentiveTrackingContract get() {
    return provideFpService(module, elviRiaTrackerProvider);
  }

  public static FpServiceFactory create(ElviRiaModule module, Provider<ElviRiaTracker> elviRiaTrackerProvider) {
    return new FpServiceFactory(module, elviRiaTrackerProvider);
  }

  public static ApptentiveTrackingContract provideFpService(ElviRiaModule module, Provider<ElviRiaTracker> elviRiaTrackerProvider) {
    return proxyProvideFpService(module, elviRiaTrackerProvider.get());
  }

  public static ApptentiveTrackingContract proxyProvideFpService(ElviRiaModule instance, ElviRiaTracker elviRiaTracker) {
    // A null from provideApptentiveTracking throws NullPointerException with this message, so it
    // never reaches consumers.
    return Preconditions.checkNotNull(instance.provideApptentiveTracking(elviRiaTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
