/*
 * Dagger factory for a TicketService2, built the same way as the payment factory. Each get pulls a
 * TicketServiceSource from the injected Provider and hands it to the ItsoInjectionModule's
 * provideTicketService. A null service fails at once.
 */
package ixratec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ticketservice.TicketService2;
import ticketservice.TicketServiceSource;

import javax.inject.Provider;

public final class TicketServiceProvider implements Factory<TicketService2> {
  private final ItsoInjectionModule module;

  /**
   * Queried once per get call. Whether the source is shared or fresh depends on that provider's
   * binding.
   */
  private final Provider<TicketServiceSource> ticketServiceProvider;

  public TicketServiceProvider(
      ItsoInjectionModule module, Provider<TicketServiceSource> ticketServiceProvider) {
    this.module = module;
    this.ticketServiceProvider = ticketServiceProvider;
  }

  @Override
  public TicketService2 get() {
    return provide(module, ticketServiceProvider);
  }

  public static TicketServiceProvider create(
      ItsoInjectionModule module, Provider<TicketServiceSource> ticketServiceProvider) {
    return new TicketServiceProvider(module, ticketServiceProvider);
  }

  public static TicketService2 provideTicketService(
      ItsoInjectionModule instance, TicketServiceSource ticketService) {
    // Module method that wraps the source. Preconditions throws on null instead of returning it.
    return Preconditions.checkNotNull(instance.provideTicketService(ticketService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketService2 provide(
      ItsoInjectionModule instance, Provider<TicketServiceSource> ticketServiceProvider) {
    return provideTicketService(instance, ticketServiceProvider.get());
  }
}
