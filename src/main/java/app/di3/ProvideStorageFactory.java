/*
 * Builds Storage from three dependencies through AppModule.provideStorage. get() hands the module
 * and three providers to provideFromProvider, which resolves each one and passes the values to
 * proxyProvide for the module call and null check. Nothing is kept, so every get() resolves all
 * three again.
 */
package app.di3;

import app.account.AccountRepository;
import flavour.FlavourProvider;
import app.storage.Storage;
import com.selridex.app.persistence.SecureStorageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStorageFactory implements Factory<Storage> {
  @Override
  public Storage get() {
    // Reads fields declared further down; they are final and set by the constructor before any
    // get() can run.
    return provideFromProvider(module, accountRepositoryProvider, flavourProvider, storageManagerProvider);
  }

  private final AppModule module;

  private final javax.inject.Provider<AccountRepository> accountRepositoryProvider;

  private final javax.inject.Provider<FlavourProvider> flavourProvider;

  private final javax.inject.Provider<SecureStorageManager> storageManagerProvider;

  public ProvideStorageFactory(AppModule module,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<FlavourProvider> flavourProvider,
      javax.inject.Provider<SecureStorageManager> storageManagerProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.flavourProvider = flavourProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  public static Storage provideFromProvider(AppModule module,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<FlavourProvider> flavourProvider,
      javax.inject.Provider<SecureStorageManager> storageManagerProvider) {
    // Java evaluates arguments left to right, so the account repository is resolved first, then
    // the flavour provider, then the storage manager. If the second lookup throws, the third is
    // never requested.
    return proxyProvide(module, accountRepositoryProvider.get(), flavourProvider.get(), storageManagerProvider.get());
  }

  public static Storage proxyProvide(AppModule instance,
      AccountRepository accountRepositoryProvider, FlavourProvider flavourProvider,
      SecureStorageManager storageManagerProvider) {
    // A null Storage from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStorage(accountRepositoryProvider, flavourProvider, storageManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
