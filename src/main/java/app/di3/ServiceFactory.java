/*
 * Builds a network.HttpClient through NetworkModule.httpClient from nine inputs: a Repository, a
 * Dispatcher, a RemoteSource, two Interceptor values, a LocalStore, a ConfigManager2, a Mapper and
 * a Boolean debug flag. Each input has its own provider field. get forwards all of them to
 * proxyProvideHttpClient, which resolves them left to right and passes the results to
 * provideHttpClient for the module call and the null check. Every get repeats all nine lookups and
 * makes a new module call.
 */
package app.di3;

import config.ConfigManager2;
import data.LocalStore;
import data.Mapper;
import data.RemoteSource;
import data.Repository;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import network.Dispatcher;
import network.HttpClient;
import network.Interceptor;

public final class ServiceFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Dispatcher> apiClientProvider;

  private final Provider<RemoteSource> remoteSourceProvider;

  /**
   * Source of the first Interceptor argument, which the module receives as dispatcher. Its type
   * matches interceptorProvider, so the compiler would not catch the two being swapped in the
   * constructor or in create.
   */
  private final Provider<Interceptor> dispatcherProvider;

  /**
   * Source of the second Interceptor argument, which the module receives as http.
   */
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<LocalStore> localStoreProvider;

  private final Provider<ConfigManager2> environmentProvider;

  private final Provider<Mapper> mapperProvider;

  /**
   * Supplies the debug flag as a boxed Boolean, which is unboxed before the module call.
   */
  private final Provider<Boolean> debugFlagProvider;

  public ServiceFactory(NetworkModule module, Provider<Repository> repositoryProvider,
      Provider<Dispatcher> apiClientProvider, Provider<RemoteSource> remoteSourceProvider,
      Provider<Interceptor> dispatcherProvider, Provider<Interceptor> interceptorProvider,
      Provider<LocalStore> localStoreProvider, Provider<ConfigManager2> environmentProvider,
      Provider<Mapper> mapperProvider, Provider<Boolean> debugFlagProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.interceptorProvider = interceptorProvider;
    this.localStoreProvider = localStoreProvider;
    this.environmentProvider = environmentProvider;
    this.mapperProvider = mapperProvider;
    this.debugFlagProvider = debugFlagProvider;
  }

  public static ServiceFactory create(NetworkModule module, Provider<Repository> repositoryProvider,
      Provider<Dispatcher> apiClientProvider, Provider<RemoteSource> remoteSourceProvider,
      Provider<Interceptor> dispatcherProvider, Provider<Interceptor> interceptorProvider,
      Provider<LocalStore> localStoreProvider, Provider<ConfigManager2> environmentProvider,
      Provider<Mapper> mapperProvider, Provider<Boolean> debugFlagProvider) {
    return new ServiceFactory(module, repositoryProvider, apiClientProvider, remoteSourceProvider, dispatcherProvider, interceptorProvider, localStoreProvider, environmentProvider, mapperProvider, debugFlagProvider);
  }

  public static HttpClient proxyProvideHttpClient(NetworkModule instance,
      Provider<Repository> repositoryProvider, Provider<Dispatcher> apiClientProvider,
      Provider<RemoteSource> remoteSourceProvider, Provider<Interceptor> dispatcherProvider,
      Provider<Interceptor> interceptorProvider, Provider<LocalStore> localStoreProvider,
      Provider<ConfigManager2> environmentProvider, Provider<Mapper> mapperProvider,
      Provider<Boolean> debugFlagProvider) {
    // booleanValue unboxes the flag, so a null from debugFlagProvider throws a
    // NullPointerException before the module is reached. All providers are resolved before the
    // module call, so an exception from any one of them aborts the build after the earlier
    // providers have already been asked.
    return provideHttpClient(instance, repositoryProvider.get(), apiClientProvider.get(), remoteSourceProvider.get(), dispatcherProvider.get(), interceptorProvider.get(), localStoreProvider.get(), environmentProvider.get(), mapperProvider.get(), debugFlagProvider.get().booleanValue());
  }

  /**
   * Takes the debug flag as a primitive boolean, so code calling this method directly cannot pass
   * null for it.
   */
  public static HttpClient provideHttpClient(NetworkModule instance, Repository repository,
      Dispatcher apiClient, RemoteSource remoteSource, Interceptor dispatcher, Interceptor http,
      LocalStore localStore, ConfigManager2 environment, Mapper mapper, boolean isDebug) {
    return checkNotNull(instance.httpClient(repository, apiClient, remoteSource, dispatcher, http, localStore, environment, mapper, isDebug), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpClient get() {
    return proxyProvideHttpClient(module, repositoryProvider, apiClientProvider, remoteSourceProvider, dispatcherProvider, interceptorProvider, localStoreProvider, environmentProvider, mapperProvider, debugFlagProvider);
  }
}
