/*
 * Dagger factory that creates a new BusTicketsPresenter on each get(). It resolves the Analytics2
 * provider each time, passes the result to the constructor, and caches nothing itself.
 */
package ticket.bus;

import analytics.Analytics2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusTicketsPresenterFactory implements Factory<BusTicketsPresenter> {
  private final Provider<Analytics2> navigatorProvider;

  public BusTicketsPresenterFactory(Provider<Analytics2> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override public BusTicketsPresenter get() {
    return newInstance(navigatorProvider);
  }

  public static BusTicketsPresenterFactory create(Provider<Analytics2> navigatorProvider) {
    return new BusTicketsPresenterFactory(navigatorProvider);
  }

  public static BusTicketsPresenter newInstance(Provider<Analytics2> navigatorProvider) {
    return new BusTicketsPresenter(navigatorProvider.get());
  }
}
