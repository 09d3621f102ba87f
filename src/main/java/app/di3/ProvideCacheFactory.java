/*
 * Supplies a DispatcherProvider from AppModule.provideDispatchers, fed by a DispatcherConfig
 * provider. Each get() fetches the config again and calls the module once; nothing is stored
 * beyond the two constructor arguments.
 */
package app.di3;

import app.threading.DispatcherConfig;
import schedulers.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory<DispatcherProvider> {
  private final AppModule module;

  private final Provider<DispatcherConfig> providerProvider;

  public ProvideCacheFactory(AppModule module, Provider<DispatcherConfig> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideCacheFactory create(AppModule module,
      Provider<DispatcherConfig> providerProvider) {
    return new ProvideCacheFactory(module, providerProvider);
  }

  public static DispatcherProvider provideFromProvider(AppModule module,
      Provider<DispatcherConfig> providerProvider) {
    // The config is read first; its provider's own scope decides whether it is a new object each
    // time.
    return proxyProvide(module, providerProvider.get());
  }

  public static DispatcherProvider proxyProvide(AppModule instance, DispatcherConfig provider) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException when it
    // is null.
    return Preconditions.checkNotNull(instance.provideDispatchers(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DispatcherProvider get() {
    return provideFromProvider(module, providerProvider);
  }
}
