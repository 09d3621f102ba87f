/*
 * Supplies an OfflineStore from the module's argument-free provideOfflineStore, calling it again
 * on every get() since the factory keeps no instance.
 */
package app.di3;

import offline.OfflineStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineStoreFactory implements Factory<OfflineStore> {
  private final AppModule module;

  public OfflineStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OfflineStore get() {
    return proxyProvideOfflineStore(module);
  }

  public static OfflineStoreFactory create(AppModule module) {
    return new OfflineStoreFactory(module);
  }

  public static OfflineStore proxyProvideOfflineStore(AppModule instance) {
    return provideOfflineStore(instance);
  }

  public static OfflineStore provideOfflineStore(AppModule instance) {
    // checkNotNull turns a null store into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOfflineStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
