package app.di3;

import store.Store;
import store.StoreConfig;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Yields a Store from the module's provideStore, fed the StoreConfig read from storeProvider on
 * each get(). No Store is cached here.
 */
public final class StoreFactory implements d_2<Store> {
  private final AppModule module;

  private final a_2<StoreConfig> storeProvider;

  public StoreFactory(AppModule module, a_2<StoreConfig> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public Store get() {
    return proxyProvideStore(module, storeProvider);
  }

  public static StoreFactory create(AppModule module, a_2<StoreConfig> storeProvider) {
    return new StoreFactory(module, storeProvider);
  }

  public static Store proxyProvideStore(AppModule instance,
      a_2<StoreConfig> storeProvider) {
    return provideStore(instance, storeProvider.get());
  }

  public static Store provideStore(AppModule instance, StoreConfig storeProvider) {
    // The message states this result must never be null.
    return g_2.c(instance.provideStore(storeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
