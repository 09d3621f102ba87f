/*
 * Supplies a Cache by pulling a CacheImpl from configProvider and passing it through
 * FragmentModule.provideCache, which returns the same object typed as the interface; a null result
 * is rejected with NullPointerException.
 */
package app.fragment.di;

import cache.Cache;
import cache.CacheImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<Cache> {
  private final FragmentModule module;

  private final Provider<CacheImpl> configProvider;

  public CacheFactory(FragmentModule module, Provider<CacheImpl> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static CacheFactory create(FragmentModule module,
                                    Provider<CacheImpl> configProvider) {
    return new CacheFactory(module, configProvider);
  }

  public static Cache provideCache(FragmentModule module,
                                   Provider<CacheImpl> configProvider) {
    // The provider is resolved on every call, so whether callers share one CacheImpl depends on
    // how configProvider behaves, not on this class.
    return provideCacheNonNull(module, configProvider.get());
  }

  public static Cache provideCacheNonNull(FragmentModule module, CacheImpl cache) {
    return Preconditions.checkNotNull(module.provideCache(cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    return provideCache(this.module, this.configProvider);
  }
}
