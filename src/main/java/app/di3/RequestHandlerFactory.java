/*
 * Binds an OkHttp Interceptor into the network graph: get() forwards through
 * proxyProvideRequestHandler, which resolves a RequestHandlerConfig, and provideRequestHandler
 * hands that config to the NetworkModule and rejects a null result.
 */
package app.di3;

import okhttp3.Interceptor;
import network.RequestHandlerConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a Interceptor by passing the config from the given source to the module's
 * provideRequestHandler. Nothing is kept, so each get() calls the module again.
 */
public final class RequestHandlerFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<RequestHandlerConfig> provider;

  public RequestHandlerFactory(NetworkModule module, Provider<RequestHandlerConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Interceptor get() {
    return proxyProvideRequestHandler(module, provider);
  }

  public static RequestHandlerFactory create(NetworkModule module,
      Provider<RequestHandlerConfig> provider) {
    return new RequestHandlerFactory(module, provider);
  }

  public static Interceptor proxyProvideRequestHandler(NetworkModule instance,
      Provider<RequestHandlerConfig> provider) {
    // The config is resolved here, in the proxy, so provideRequestHandler can also be called
    // directly with a config the caller already holds.
    return provideRequestHandler(instance, provider.get());
  }

  public static Interceptor provideRequestHandler(NetworkModule instance,
      RequestHandlerConfig provider) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRequestHandler(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
