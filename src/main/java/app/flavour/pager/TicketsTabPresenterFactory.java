package app.flavour.pager;

import app.common.FlavourProvider;

import t10.d_2;
import u20.a_2;

import app.navigation.AppRouter;

/**
 * Builds a TicketsTabPresenter. The router and pager adapter go to the constructor, while the
 * session is injected afterwards through the package-private field.
 */
public final class TicketsTabPresenterFactory implements d_2<TicketsTabPresenter> {
  private final a_2<AppRouter> routerProvider;

  private final a_2<FlavourPagerAdapter> pagerAdapterProvider;

  private final a_2<FlavourProvider> sessionProvider;

  public TicketsTabPresenterFactory(a_2<AppRouter> routerProvider,
      a_2<FlavourPagerAdapter> pagerAdapterProvider,
      a_2<FlavourProvider> sessionProvider) {
    this.routerProvider = routerProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TicketsTabPresenter get() {
    return newInstance(routerProvider, pagerAdapterProvider, sessionProvider);
  }

  public static TicketsTabPresenterFactory create(a_2<AppRouter> routerProvider,
      a_2<FlavourPagerAdapter> pagerAdapterProvider,
      a_2<FlavourProvider> sessionProvider) {
    return new TicketsTabPresenterFactory(routerProvider, pagerAdapterProvider, sessionProvider);
  }

  public static TicketsTabPresenter newInstance(a_2<AppRouter> routerProvider,
      a_2<FlavourPagerAdapter> pagerAdapterProvider,
      a_2<FlavourProvider> sessionProvider) {
    // The session is set right after construction and before the instance is returned, so callers
    // never receive a presenter without it.
    TicketsTabPresenter instance = new TicketsTabPresenter(routerProvider.get(), pagerAdapterProvider.get());
    TicketsTabPresenterInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }
}
