/*
 * Supplies an okhttp3 Dispatcher from NetworkModule.dispatcher. get, proxyProvideApiClient and
 * provideApiClient form a straight chain that calls the module again on every request and caches
 * nothing.
 */
package app.di3;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import okhttp3.Dispatcher;

public final class ApiClientFactory implements Factory<Dispatcher> {
  private final NetworkModule module;

  public ApiClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static ApiClientFactory create(NetworkModule module) {
    return new ApiClientFactory(module);
  }

  public static Dispatcher proxyProvideApiClient(NetworkModule instance) {
    return provideApiClient(instance);
  }

  public static Dispatcher provideApiClient(NetworkModule instance) {
    // Fails with a NullPointerException carrying this message if the module returns null.
    return checkNotNull(instance.dispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Dispatcher get() {
    return proxyProvideApiClient(module);
  }
}
