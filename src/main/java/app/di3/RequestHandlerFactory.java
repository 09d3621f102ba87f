package app.di3;

import c40.w_2;
import network.RequestHandlerConfig;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Supplies a w_2 by passing the config from the given source to the module's
 * provideRequestHandler. Nothing is kept, so each get() calls the module again.
 */
public final class RequestHandlerFactory implements d_2<w_2> {
  private final NetworkModule module;

  private final a_2<RequestHandlerConfig> provider;

  public RequestHandlerFactory(NetworkModule module, a_2<RequestHandlerConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public w_2 get() {
    return proxyProvideRequestHandler(module, provider);
  }

  public static RequestHandlerFactory create(NetworkModule module,
      a_2<RequestHandlerConfig> provider) {
    return new RequestHandlerFactory(module, provider);
  }

  public static w_2 proxyProvideRequestHandler(NetworkModule instance,
      a_2<RequestHandlerConfig> provider) {
    return provideRequestHandler(instance, provider.get());
  }

  public static w_2 provideRequestHandler(NetworkModule instance,
      RequestHandlerConfig provider) {
    // The message passed along states that this result must never be null.
    return g_2.c(instance.provideRequestHandler(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
