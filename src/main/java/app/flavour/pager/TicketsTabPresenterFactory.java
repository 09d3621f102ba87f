/*
 * Dagger factory that builds TicketsTabPresenter objects from providers for the router, the pager
 * adapter and the session. Each get() resolves all three providers and constructs a new presenter.
 * The session is not a constructor argument, so it is set afterwards through
 * TicketsTabPresenterInjector.
 */
package app.flavour.pager;

import flavour.FlavourProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.navigation.AppRouter;

public final class TicketsTabPresenterFactory implements Factory<TicketsTabPresenter> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FlavourPagerAdapter> pagerAdapterProvider;

  private final Provider<FlavourProvider> sessionProvider;

  public TicketsTabPresenterFactory(Provider<AppRouter> routerProvider,
      Provider<FlavourPagerAdapter> pagerAdapterProvider,
      Provider<FlavourProvider> sessionProvider) {
    this.routerProvider = routerProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TicketsTabPresenter get() {
    return newInstance(routerProvider, pagerAdapterProvider, sessionProvider);
  }

  public static TicketsTabPresenterFactory create(Provider<AppRouter> routerProvider,
      Provider<FlavourPagerAdapter> pagerAdapterProvider,
      Provider<FlavourProvider> sessionProvider) {
    return new TicketsTabPresenterFactory(routerProvider, pagerAdapterProvider, sessionProvider);
  }

  public static TicketsTabPresenter newInstance(Provider<AppRouter> routerProvider,
      Provider<FlavourPagerAdapter> pagerAdapterProvider,
      Provider<FlavourProvider> sessionProvider) {
    TicketsTabPresenter instance = new TicketsTabPresenter(routerProvider.get(), pagerAdapterProvider.get());
    // This must happen before the presenter's onViewCreated, which reads the session to choose
    // between the title-only layout and the tabbed layout.
    TicketsTabPresenterInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }
}
