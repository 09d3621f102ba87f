/*
 * Yields a Mapper built by the module's provideConfiguredClient from a String and a
 * TicketRowCallbacks, each drawn from its own provider on every get(). The static methods mirror
 * get(): create wraps the providers, the proxy resolves them, and provideConfiguredClient makes
 * the module call and the null check.
 */
package app.di3;

import core.TicketRowCallbacks;
import network.Mapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfiguredClientFactory implements Factory<Mapper> {
  private final AppModule module;

  private final Provider<String> nameProvider;

  private final Provider<TicketRowCallbacks> keyProvider;

  public ConfiguredClientFactory(AppModule module, Provider<String> nameProvider,
      Provider<TicketRowCallbacks> keyProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public Mapper get() {
    return proxyProvideConfiguredClient(module, nameProvider, keyProvider);
  }

  public static ConfiguredClientFactory create(AppModule module, Provider<String> nameProvider,
      Provider<TicketRowCallbacks> keyProvider) {
    return new ConfiguredClientFactory(module, nameProvider, keyProvider);
  }

  public static Mapper proxyProvideConfiguredClient(AppModule instance,
      Provider<String> nameProvider, Provider<TicketRowCallbacks> keyProvider) {
    // Arguments are evaluated left to right, so nameProvider is queried before keyProvider; if
    // nameProvider throws, keyProvider is never read.
    return provideConfiguredClient(instance, nameProvider.get(), keyProvider.get());
  }

  public static Mapper provideConfiguredClient(AppModule instance, String nameProvider,
      TicketRowCallbacks keyProvider) {
    return Preconditions.checkNotNull(instance.provideConfiguredClient(nameProvider, keyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
