package telrilio;

import analytics.Analytics2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TelriLioPresenter on every get() and resolves Analytics2 from the provider
 * each time.
 */
public final class TelriLioPresenterFactory implements Factory<TelriLioPresenter> {
  private final Provider<Analytics2> provider;

  public TelriLioPresenterFactory(Provider<Analytics2> provider) {
    this.provider = provider;
  }

  public static TelriLioPresenterFactory create(Provider<Analytics2> provider) {
    return new TelriLioPresenterFactory(provider);
  }

  public static TelriLioPresenter createPresenter(Provider<Analytics2> provider) {
    return new TelriLioPresenter(provider.get());
  }

  @Override
  public TelriLioPresenter get() {
    return createPresenter(provider);
  }
}
