package app.solvatix;

import providers.FlavourProvider;

import basket.TicketBasket;

/**
 * Builds a new presenter on every get(), with the session set after construction.
 */
public final class SolvaTixPresenter_Factory implements t10.d_2<SolvaTixPresenter> {
  private final u20.a_2<TicketBasket> basketProvider;

  private final u20.a_2<FlavourProvider> sessionProvider;

  public SolvaTixPresenter_Factory(u20.a_2<TicketBasket> basketProvider,
      u20.a_2<FlavourProvider> sessionProvider) {
    this.basketProvider = basketProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SolvaTixPresenter get() {
    return newInstance(basketProvider, sessionProvider);
  }

  public static SolvaTixPresenter_Factory create(u20.a_2<TicketBasket> basketProvider,
      u20.a_2<FlavourProvider> sessionProvider) {
    return new SolvaTixPresenter_Factory(basketProvider, sessionProvider);
  }

  public static SolvaTixPresenter newInstance(u20.a_2<TicketBasket> basketProvider,
      u20.a_2<FlavourProvider> sessionProvider) {
    // The constructor takes only the basket. Session is set by the members injector afterwards, so
    // it is still unset while the constructor runs.
    SolvaTixPresenter instance = new SolvaTixPresenter(basketProvider.get());
    SolvaTixPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }
}
