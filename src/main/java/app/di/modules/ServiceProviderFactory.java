/*
 * Dagger factory for NetworkGateway. get() calls provideService, which resolves the NetworkManager
 * and hands it to proxyProvideService. That method asks the module's provideNetworkGateway for the
 * gateway and turns a null result into a NullPointerException.
 */
package app.di.modules;

import app.checkout.NetworkGateway;
import app.checkout.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory<NetworkGateway> {
  private final ElviRiaModule module;
  /**
   * Consulted on every get(), so this factory keeps no manager between calls.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public ServiceProviderFactory(ElviRiaModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override public NetworkGateway get() {
    return provideService(module, networkManagerProvider);
  }

  /**
   * Stores both arguments without checking them, so a null provider only fails later, when get()
   * runs.
   */
  public static ServiceProviderFactory create(ElviRiaModule module, Provider<NetworkManager> networkManagerProvider) {
    return new ServiceProviderFactory(module, networkManagerProvider);
  }

  public static NetworkGateway provideService(ElviRiaModule module, Provider<NetworkManager> networkManagerProvider) {
    return proxyProvideService(module, networkManagerProvider.get());
  }

  public static NetworkGateway proxyProvideService(ElviRiaModule instance, NetworkManager networkManager) {
    return Preconditions.checkNotNull(instance.provideNetworkGateway(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
