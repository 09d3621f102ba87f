/*
 * Exposes RequestAdapterImpl as the RequestAdapter interface through ActivityHost.adaptNotifier,
 * which returns its argument unchanged. get() resolves the impl, then proxyProvide null-checks the
 * adapted value.
 */
package app.di3;

import app.adapter.RequestAdapter;
import app.adapter.RequestAdapterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRequestAdapterFactory implements Factory<RequestAdapter> {
  private final ActivityHost host;

  /**
   * Supplies the RequestAdapterImpl; nothing is cached here, so instance sharing follows this
   * provider.
   */
  private final Provider<RequestAdapterImpl> providerProvider;

  public ProvideRequestAdapterFactory(ActivityHost host, Provider<RequestAdapterImpl> providerProvider) {
    this.host = host;
    this.providerProvider = providerProvider;
  }

  public static ProvideRequestAdapterFactory create(ActivityHost host,
      Provider<RequestAdapterImpl> providerProvider) {
    return new ProvideRequestAdapterFactory(host, providerProvider);
  }

  public static RequestAdapter provideFromProvider(ActivityHost host,
      Provider<RequestAdapterImpl> providerProvider) {
    return proxyProvide(host, providerProvider.get());
  }

  public static RequestAdapter proxyProvide(ActivityHost instance, RequestAdapterImpl provider) {
    // Because adaptNotifier returns the impl it receives, this check fails only when the impl
    // provider gives null.
    return Preconditions.checkNotNull(instance.adaptNotifier(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RequestAdapter get() {
    return provideFromProvider(host, providerProvider);
  }
}
