/*
 * Assembles a Repository through NetworkModule.repository from four inputs, a Store, two
 * network.Dispatcher values and an Auth, each taken from its own provider. get forwards the four
 * providers to proxyProvideRepository, which resolves them and calls provideRepository for the
 * module call and the null check. Nothing is cached, so every get repeats the four lookups and
 * builds through the module again.
 */
package app.di3;

import data.Auth;
import data.Repository;
import data.Store;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import network.Dispatcher;

public final class RepositoryFactory implements Factory<Repository> {
  private final NetworkModule module;

  private final Provider<Store> remoteSourceProvider;

  /**
   * Source of the first Dispatcher argument, which the module receives as apiClient.
   */
  private final Provider<Dispatcher> apiClientProvider;

  /**
   * Source of the second Dispatcher argument. Both Dispatcher fields share one type, so their
   * order in the constructor and in create alone decides which value the module gets as apiClient
   * and which as dispatcher.
   */
  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Auth> localStoreProvider;

  public RepositoryFactory(NetworkModule module, Provider<Store> remoteSourceProvider,
      Provider<Dispatcher> apiClientProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Auth> localStoreProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
    this.apiClientProvider = apiClientProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localStoreProvider = localStoreProvider;
  }

  public static RepositoryFactory create(NetworkModule module,
      Provider<Store> remoteSourceProvider, Provider<Dispatcher> apiClientProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Auth> localStoreProvider) {
    return new RepositoryFactory(module, remoteSourceProvider, apiClientProvider, dispatcherProvider, localStoreProvider);
  }

  public static Repository proxyProvideRepository(NetworkModule instance,
      Provider<Store> remoteSourceProvider, Provider<Dispatcher> apiClientProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Auth> localStoreProvider) {
    return provideRepository(instance, remoteSourceProvider.get(), apiClientProvider.get(), dispatcherProvider.get(), localStoreProvider.get());
  }

  public static Repository provideRepository(NetworkModule instance, Store remoteSource,
      Dispatcher apiClient, Dispatcher dispatcher, Auth localStore) {
    return checkNotNull(instance.repository(remoteSource, apiClient, dispatcher, localStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Repository get() {
    return proxyProvideRepository(module, remoteSourceProvider, apiClientProvider, dispatcherProvider, localStoreProvider);
  }
}
