/*
 * Supplies PaymentFormView by resolving a PaymentFormPresenter and upcasting it through
 * FragmentModule.bindPaymentFormView, which returns its argument unchanged. The presenter itself
 * is therefore the view object callers get.
 */
package quanovia;

import paymentform.PaymentFormPresenter;
import paymentform.PaymentFormView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPaymentFormViewFactory implements Factory<PaymentFormView> {
  private final FragmentModule module;

  private final Provider<PaymentFormPresenter> provider;

  public BindPaymentFormViewFactory(FragmentModule module, Provider<PaymentFormPresenter> provider) {
     this.module =module;
    this.provider = provider;
  }

  public static BindPaymentFormViewFactory create(FragmentModule module, Provider<PaymentFormPresenter> provider) {
     return new BindPaymentFormViewFactory( module, provider);
  }

  /**
   * The provider is asked once per call.
   */
  public static PaymentFormView provideInstance(FragmentModule module, Provider<PaymentFormPresenter> provider) {
    return provideChecked(module, provider.get());
   }

  /**
   * Since the module returns its input, a NullPointerException here means the PaymentFormPresenter
   * passed in was null.
   */
  public static PaymentFormView provideChecked(FragmentModule module, PaymentFormPresenter impl) {
    return Preconditions.checkNotNull(
         module.bindPaymentFormView(impl), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public PaymentFormView get() {
    return provideInstance(module, provider);
   }
}
