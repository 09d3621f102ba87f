/*
 * Builds TicketRowCallbacks from a TicketRowSource through AppModule.provideTicketRowCallbacks.
 * get() resolves the source, then proxyProvide runs the module and null-checks the callbacks.
 */
package app.di3;

import flavour.TicketRowCallbacks;
import app.core.TicketRowSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTimerFactory implements Factory<TicketRowCallbacks> {
  private final AppModule module;

  /**
   * Supplies the TicketRowSource, fetched again for each get().
   */
  private final Provider<TicketRowSource> providerProvider;

  public ProvideTimerFactory(AppModule module, Provider<TicketRowSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideTimerFactory create(AppModule module,
      Provider<TicketRowSource> providerProvider) {
    return new ProvideTimerFactory(module, providerProvider);
  }

  public static TicketRowCallbacks provideFromProvider(AppModule module,
      Provider<TicketRowSource> providerProvider) {
    // The source lookup comes before the module call, so the module never runs if that lookup
    // throws.
    return proxyProvide(module, providerProvider.get());
  }

  public static TicketRowCallbacks proxyProvide(AppModule instance, TicketRowSource provider) {
    // A null TicketRowCallbacks throws NullPointerException rather than being injected.
    return Preconditions.checkNotNull(instance.provideTicketRowCallbacks(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketRowCallbacks get() {
    return provideFromProvider(module, providerProvider);
  }
}
