package app.mytickets;

import android.content.Context;

import app.tickets.LorsaRix;

import t10.d_2;
import u20.a_2;

/**
 * Each get() builds a new TicketListScreen and reads each provider once. Nothing is cached here.
 */
public final class TicketListScreenFactory implements d_2<TicketListScreen> {
  private final a_2<Context> contextProvider;

  private final a_2<LorsaRix> presenterProvider;

  private final a_2<TicketAdapter> adapterProvider;

  public TicketListScreenFactory(
      a_2<Context> contextProvider,
      a_2<LorsaRix> presenterProvider,
      a_2<TicketAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TicketListScreen get() {
    return newInstance(contextProvider, presenterProvider, adapterProvider);
  }

  public static TicketListScreenFactory create(
      a_2<Context> contextProvider,
      a_2<LorsaRix> presenterProvider,
      a_2<TicketAdapter> adapterProvider) {
    return new TicketListScreenFactory(contextProvider, presenterProvider, adapterProvider);
  }

  /**
   * The static form lets callers build a screen from providers without creating a factory.
   */
  public static TicketListScreen newInstance(
      a_2<Context> contextProvider,
      a_2<LorsaRix> presenterProvider,
      a_2<TicketAdapter> adapterProvider) {
    return new TicketListScreen(
        contextProvider.get(), presenterProvider.get(), adapterProvider.get());
  }
}
