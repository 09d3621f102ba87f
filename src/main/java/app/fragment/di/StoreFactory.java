/*
 * Supplies Store by drawing a StoreImpl from storeProvider and returning it through
 * FragmentModule.provideStore unchanged; a null StoreImpl ends in NullPointerException. The static
 * pair lets callers resolve from a Provider (provideStore) or hand over an instance directly
 * (provideStoreNonNull).
 */
package app.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import store.Store;
import store.StoreImpl;

public final class StoreFactory implements Factory<Store> {
  private final FragmentModule module;

  private final Provider<StoreImpl> storeProvider;

  public StoreFactory(FragmentModule module, Provider<StoreImpl> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  public static StoreFactory create(FragmentModule module,
                                    Provider<StoreImpl> storeProvider) {
    return new StoreFactory(module, storeProvider);
  }

  public static Store provideStore(FragmentModule module,
                                   Provider<StoreImpl> storeProvider) {
    // Calls storeProvider.get() once per request, so no StoreImpl is cached here.
    return provideStoreNonNull(module, storeProvider.get());
  }

  public static Store provideStoreNonNull(FragmentModule module, StoreImpl store) {
    return Preconditions.checkNotNull(module.provideStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Store get() {
    return provideStore(this.module, this.storeProvider);
  }
}
