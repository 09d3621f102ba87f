/*
 * Dagger factory for TicketListScreen. It holds providers for a Context, the LorsaRix presenter
 * and the TicketAdapter. Each get() resolves all three through newInstance and builds a new
 * screen, leaving widget setup to the screen's onViewCreated.
 */
package app.mytickets;

import android.content.Context;

import app.tickets.LorsaRix;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketListScreenFactory implements Factory<TicketListScreen> {
  private final Provider<Context> contextProvider;

  private final Provider<LorsaRix> presenterProvider;

  private final Provider<TicketAdapter> adapterProvider;

  public TicketListScreenFactory(
      Provider<Context> contextProvider,
      Provider<LorsaRix> presenterProvider,
      Provider<TicketAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TicketListScreen get() {
    return newInstance(contextProvider, presenterProvider, adapterProvider);
  }

  public static TicketListScreenFactory create(
      Provider<Context> contextProvider,
      Provider<LorsaRix> presenterProvider,
      Provider<TicketAdapter> adapterProvider) {
    return new TicketListScreenFactory(contextProvider, presenterProvider, adapterProvider);
  }

  public static TicketListScreen newInstance(
      Provider<Context> contextProvider,
      Provider<LorsaRix> presenterProvider,
      Provider<TicketAdapter> adapterProvider) {
    // All three dependencies go to the constructor, so no field injection follows, unlike in
    // TicketsTabPresenterFactory.
    return new TicketListScreen(
        contextProvider.get(), presenterProvider.get(), adapterProvider.get());
  }
}
