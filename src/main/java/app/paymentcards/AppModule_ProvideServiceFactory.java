/*
 * Dagger factory that turns a PaymentCardsPresenter into the BasePaymentCardsPresenter binding by
 * passing it to the module's basePresenter(). Each get() first resolves presenterProvider, then
 * calls the module, then rejects a null result. Nothing is cached, so whether callers share one
 * presenter depends only on what the provider returns.
 */
package app.paymentcards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import paymentcards.BasePaymentCardsPresenter;
import paymentcards.PaymentCardsPresenter;

public final class AppModule_ProvideServiceFactory implements Factory<BasePaymentCardsPresenter> {
  private final AppModule module;

  private final Provider<PaymentCardsPresenter> presenterProvider;

  public AppModule_ProvideServiceFactory(AppModule module,
      Provider<PaymentCardsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static AppModule_ProvideServiceFactory create(AppModule module,
      Provider<PaymentCardsPresenter> presenterProvider) {
    return new AppModule_ProvideServiceFactory(module, presenterProvider);
  }

  public static BasePaymentCardsPresenter provideValue(AppModule instance,
      PaymentCardsPresenter presenter) {
    // The module result is checked, not the argument. A null from basePresenter() throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.basePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Unlike provideValue, this takes the Provider and resolves it here, once per call. A provider
   * that throws aborts before the module method runs.
   */
  public static BasePaymentCardsPresenter provideValueChecked(AppModule instance,
      Provider<PaymentCardsPresenter> presenterProvider) {
    return provideValue(instance, presenterProvider.get());
  }

  @Override
  public BasePaymentCardsPresenter get() {
    return provideValueChecked(module, presenterProvider);
  }
}
