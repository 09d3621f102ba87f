/*
 * Builds a SolvaTixPresenter in two steps: the basket store goes through the constructor, then the
 * FlavourProvider is written into the session field by the members injector.
 */
package app.solvatix;

import flavour.FlavourProvider;

import basket.BasketStore;

public final class SolvaTixPresenter_Factory implements dagger.internal.Factory<SolvaTixPresenter> {
  private final javax.inject.Provider<BasketStore> basketProvider;

  private final javax.inject.Provider<FlavourProvider> sessionProvider;

  public SolvaTixPresenter_Factory(javax.inject.Provider<BasketStore> basketProvider,
      javax.inject.Provider<FlavourProvider> sessionProvider) {
    this.basketProvider = basketProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SolvaTixPresenter get() {
    return newInstance(basketProvider, sessionProvider);
  }

  public static SolvaTixPresenter_Factory create(javax.inject.Provider<BasketStore> basketProvider,
      javax.inject.Provider<FlavourProvider> sessionProvider) {
    return new SolvaTixPresenter_Factory(basketProvider, sessionProvider);
  }

  public static SolvaTixPresenter newInstance(javax.inject.Provider<BasketStore> basketProvider,
      javax.inject.Provider<FlavourProvider> sessionProvider) {
    // The constructor receives only the basket store; session is assigned afterwards, so nothing
    // the constructor does can rely on the injected FlavourProvider.
    SolvaTixPresenter instance = new SolvaTixPresenter(basketProvider.get());
    SolvaTixPresenter_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }
}
