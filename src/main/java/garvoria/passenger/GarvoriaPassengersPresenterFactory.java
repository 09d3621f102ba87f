/*
 * Dagger factory that builds a new GarvoriaPassengersPresenter on each get(). It resolves the
 * Analytics2 and ResourceProvider providers at that moment and passes the results to the
 * constructor. No instance is cached here, so any sharing depends on how the component scopes this
 * binding.
 */
package garvoria.passenger;

import analytics.Analytics2;
import dagger.internal.Factory;
import javax.inject.Provider;
import providers.ResourceProvider;

public final class GarvoriaPassengersPresenterFactory implements Factory<GarvoriaPassengersPresenter> {
  private final Provider<Analytics2> navigatorProvider;
  private final Provider<ResourceProvider> repositoryProvider;

  public GarvoriaPassengersPresenterFactory(Provider<Analytics2> navigatorProvider, Provider<ResourceProvider> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public GarvoriaPassengersPresenter get() {
    return newInstance(navigatorProvider, repositoryProvider);
  }

  public static GarvoriaPassengersPresenterFactory create(Provider<Analytics2> navigatorProvider, Provider<ResourceProvider> repositoryProvider) {
    return new GarvoriaPassengersPresenterFactory(navigatorProvider, repositoryProvider);
  }

  public static GarvoriaPassengersPresenter newInstance(Provider<Analytics2> navigatorProvider, Provider<ResourceProvider> repositoryProvider) {
    // Java evaluates arguments left to right, so the Analytics2 provider is queried before the
    // ResourceProvider one.
    return new GarvoriaPassengersPresenter(navigatorProvider.get(), repositoryProvider.get());
  }
}
