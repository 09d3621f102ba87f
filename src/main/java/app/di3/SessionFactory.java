/*
 * Supplies a network.Interceptor built by NetworkModule.interceptor from a Repository, a
 * ConfigManager2, a SecureStorageManager and a LocalStore. The four providers are stored at
 * construction and resolved in proxyProvideSession each time get runs. They are then passed in
 * that order to provideSession, which calls the module and rejects null. No Interceptor is kept
 * between calls.
 */
package app.di3;

import com.selridex.app.persistence.SecureStorageManager;

import config.ConfigManager2;
import data.LocalStore;
import data.Repository;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import network.Interceptor;

public final class SessionFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Repository> repositoryProvider;

  /**
   * Source of the ConfigManager2, which the module receives as its config argument.
   */
  private final Provider<ConfigManager2> environmentProvider;

  /**
   * Source of the SecureStorageManager, passed third to the module.
   */
  private final Provider<SecureStorageManager> secureStorageProvider;

  private final Provider<LocalStore> localStoreProvider;

  public SessionFactory(NetworkModule module, Provider<Repository> repositoryProvider,
      Provider<ConfigManager2> environmentProvider,
      Provider<SecureStorageManager> secureStorageProvider, Provider<LocalStore> localStoreProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.environmentProvider = environmentProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.localStoreProvider = localStoreProvider;
  }

  public static SessionFactory create(NetworkModule module,
      Provider<Repository> repositoryProvider, Provider<ConfigManager2> environmentProvider,
      Provider<SecureStorageManager> secureStorageProvider, Provider<LocalStore> localStoreProvider) {
    return new SessionFactory(module, repositoryProvider, environmentProvider, secureStorageProvider, localStoreProvider);
  }

  public static Interceptor proxyProvideSession(NetworkModule instance,
      Provider<Repository> repositoryProvider, Provider<ConfigManager2> environmentProvider,
      Provider<SecureStorageManager> secureStorageProvider, Provider<LocalStore> localStoreProvider) {
    // Arguments are evaluated left to right, so the repository is resolved first and the local
    // store last. An exception from any provider keeps the module from being called.
    return provideSession(instance, repositoryProvider.get(), environmentProvider.get(), secureStorageProvider.get(), localStoreProvider.get());
  }

  public static Interceptor provideSession(NetworkModule instance, Repository repository,
      ConfigManager2 config, SecureStorageManager secureStorageManager, LocalStore localStore) {
    // A null Interceptor from the module raises a NullPointerException with this message.
    return checkNotNull(instance.interceptor(repository, config, secureStorageManager, localStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    return proxyProvideSession(module, repositoryProvider, environmentProvider, secureStorageProvider, localStoreProvider);
  }
}
