/*
 * Wraps a TrackerContract as a TrackerRepository through HostActivityBase.adaptTrackerContract.
 * get() resolves the contract from its provider, passes it with the module to proxyProvide, and
 * returns the null-checked result.
 */
package app.di3;

import app.tracker.TrackerContract;
import app.tracker.TrackerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<TrackerRepository> {
  private final HostActivityBase module;

  /**
   * Supplies the TrackerContract; its provider's scope decides whether repeated get() calls see
   * the same contract.
   */
  private final Provider<TrackerContract> providerProvider;

  public ProvideRepositoryFactory(HostActivityBase module,
      Provider<TrackerContract> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideRepositoryFactory create(HostActivityBase module,
      Provider<TrackerContract> providerProvider) {
    return new ProvideRepositoryFactory(module, providerProvider);
  }

  public static TrackerRepository provideFromProvider(HostActivityBase module,
      Provider<TrackerContract> providerProvider) {
    // The contract is resolved before the adapter call, once per request.
    return proxyProvide(module, providerProvider.get());
  }

  public static TrackerRepository proxyProvide(HostActivityBase instance,
      TrackerContract provider) {
    // A null TrackerRepository throws NullPointerException here.
    return Preconditions.checkNotNull(instance.adaptTrackerContract(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackerRepository get() {
    return provideFromProvider(module, providerProvider);
  }
}
