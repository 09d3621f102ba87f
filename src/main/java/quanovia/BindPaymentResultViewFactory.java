/*
 * Supplies PaymentResultView by taking PaymentResultFragmentArgs from the provider.
 * FragmentModule.bindPaymentResultView returns that args object itself, so the arguments object is
 * what callers use as the view.
 */
package quanovia;

import paymentresult.PaymentResultFragmentArgs;
import paymentresult.PaymentResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPaymentResultViewFactory implements Factory<PaymentResultView> {
  private final FragmentModule module;

  /**
   * Read on each get(), so what callers receive follows whatever the provider supplies at that
   * call.
   */
  private final Provider<PaymentResultFragmentArgs> provider;

  public BindPaymentResultViewFactory(FragmentModule module, Provider<PaymentResultFragmentArgs> provider) {
     this.module =module;
    this.provider = provider;
  }

  public static BindPaymentResultViewFactory create(FragmentModule module, Provider<PaymentResultFragmentArgs> provider) {
     return new BindPaymentResultViewFactory( module, provider);
  }

  public static PaymentResultView provideInstance(FragmentModule module, Provider<PaymentResultFragmentArgs> provider) {
    return provideChecked(module, provider.get());
   }

  /**
   * A null args object fails the checkNotNull below with NullPointerException, since the module
   * does not replace it.
   */
  public static PaymentResultView provideChecked(FragmentModule module, PaymentResultFragmentArgs impl) {
    return Preconditions.checkNotNull(
         module.bindPaymentResultView(impl), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public PaymentResultView get() {
    return provideInstance(module, provider);
   }
}
