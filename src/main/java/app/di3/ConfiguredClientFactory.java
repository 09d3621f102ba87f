package app.di3;

import core.TicketRowCallbacks;
import network.Mapper;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Yields a Mapper from a String and a TicketRowCallbacks. The module method takes them in that
 * order, name first.
 */
public final class ConfiguredClientFactory implements d_2<Mapper> {
  private final AppModule module;

  private final a_2<String> nameProvider;

  private final a_2<TicketRowCallbacks> keyProvider;

  public ConfiguredClientFactory(AppModule module, a_2<String> nameProvider,
      a_2<TicketRowCallbacks> keyProvider) {
    this.module = module;
    this.nameProvider = nameProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public Mapper get() {
    return proxyProvideConfiguredClient(module, nameProvider, keyProvider);
  }

  public static ConfiguredClientFactory create(AppModule module, a_2<String> nameProvider,
      a_2<TicketRowCallbacks> keyProvider) {
    return new ConfiguredClientFactory(module, nameProvider, keyProvider);
  }

  public static Mapper proxyProvideConfiguredClient(AppModule instance,
      a_2<String> nameProvider, a_2<TicketRowCallbacks> keyProvider) {
    // Java evaluates arguments left to right, so nameProvider is always asked before keyProvider.
    return provideConfiguredClient(instance, nameProvider.get(), keyProvider.get());
  }

  public static Mapper provideConfiguredClient(AppModule instance, String nameProvider,
      TicketRowCallbacks keyProvider) {
    return g_2.c(instance.provideConfiguredClient(nameProvider, keyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
