/*
 * Creates a Cache from a CacheConfig. get passes its stored module and config provider to
 * proxyProvideCache, which fetches the config and calls provideCache, which in turn calls
 * AppModule.cache. No instance is kept, so every get calls the module again.
 */
package app.di3;

import cache.Cache;
import cache.CacheConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class CacheHolderFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<CacheConfig> cacheConfigProvider;

  public CacheHolderFactory(AppModule module,
      Provider<CacheConfig> cacheConfigProvider) {
    this.module = module;
    this.cacheConfigProvider = cacheConfigProvider;
  }

  public static CacheHolderFactory create(AppModule module,
      Provider<CacheConfig> cacheConfigProvider) {
    return new CacheHolderFactory(module, cacheConfigProvider);
  }

  public static Cache proxyProvideCache(AppModule instance,
      Provider<CacheConfig> cacheConfigProvider) {
    return provideCache(instance, cacheConfigProvider.get());
  }

  public static Cache provideCache(AppModule instance, CacheConfig cacheConfig) {
    // Rejects a null Cache from the module with a NullPointerException carrying this message.
    return checkNotNull(instance.cache(cacheConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    return proxyProvideCache(module, cacheConfigProvider);
  }
}
