/*
 * Creates a Gateway by passing the GatewayConfig from its provider to AppModule.gateway. get
 * delegates to proxyProvideGateway, which resolves the config at call time, and then to
 * provideGateway, which calls the module and rejects null. Each get runs the whole chain again.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import gateway.Gateway;
import gateway.GatewayConfig;

public final class GatewayFactory implements Factory<Gateway> {
  private final AppModule module;

  private final Provider<GatewayConfig> gatewayConfigProvider;

  public GatewayFactory(AppModule module,
      Provider<GatewayConfig> gatewayConfigProvider) {
    this.module = module;
    this.gatewayConfigProvider = gatewayConfigProvider;
  }

  public static GatewayFactory create(AppModule module,
      Provider<GatewayConfig> gatewayConfigProvider) {
    return new GatewayFactory(module, gatewayConfigProvider);
  }

  public static Gateway proxyProvideGateway(AppModule instance,
      Provider<GatewayConfig> gatewayConfigProvider) {
    return provideGateway(instance, gatewayConfigProvider.get());
  }

  public static Gateway provideGateway(AppModule instance, GatewayConfig gatewayConfig) {
    // On a null Gateway, checkNotNull throws a NullPointerException with this message.
    return checkNotNull(instance.gateway(gatewayConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gateway get() {
    return proxyProvideGateway(module, gatewayConfigProvider);
  }
}
