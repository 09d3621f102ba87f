/*
 * Supplies a Store that the module's provideStore builds from a StoreConfig taken from
 * storeProvider. Each get() repeats both steps, so any sharing of Store instances comes from the
 * module or the provider, not from this factory.
 */
package app.di3;

import store.Store;
import store.StoreConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory<Store> {
  private final AppModule module;

  private final Provider<StoreConfig> storeProvider;

  public StoreFactory(AppModule module, Provider<StoreConfig> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public Store get() {
    return proxyProvideStore(module, storeProvider);
  }

  public static StoreFactory create(AppModule module, Provider<StoreConfig> storeProvider) {
    return new StoreFactory(module, storeProvider);
  }

  public static Store proxyProvideStore(AppModule instance,
      Provider<StoreConfig> storeProvider) {
    return provideStore(instance, storeProvider.get());
  }

  public static Store provideStore(AppModule instance, StoreConfig storeProvider) {
    // A null Store from the module fails here with NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(instance.provideStore(storeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
