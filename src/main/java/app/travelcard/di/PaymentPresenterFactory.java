/*
 * Dagger factory that obtains a PaymentPresenter from AppModule. get() asks the args provider for
 * a value and passes it to providePaymentPresenter. If the module returns null, checkNotNull
 * throws a NullPointerException carrying the message.
 */
package app.travelcard.di;

import app.travelcard.payment.PaymentPresenter;
import app.travelcard.payment.PaymentPresenterArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final AppModule module;

  private final Provider<PaymentPresenterArgs> provider;

  public PaymentPresenterFactory(AppModule module, Provider<PaymentPresenterArgs> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PaymentPresenterFactory create(AppModule module,
      Provider<PaymentPresenterArgs> provider) {
    return new PaymentPresenterFactory(module, provider);
  }

  public static PaymentPresenter provideFromProvider(AppModule module,
      Provider<PaymentPresenterArgs> provider) {
    // The provider is asked again on every call, so each presenter is built from whatever args it
    // supplies at that moment.
    return provideModule(module, provider.get());
  }

  public static PaymentPresenter provideModule(AppModule instance, PaymentPresenterArgs args) {
    return Preconditions.checkNotNull(instance.providePaymentPresenter(args), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentPresenter get() {
    return provideFromProvider(module, provider);
  }
}
