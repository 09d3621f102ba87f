/*
 * Supplies PaymentWebPageHost via FragmentModule.provideHost, which returns the module's fragment
 * itself, so callers get the fragment typed as its host interface. The null check fails only if
 * the module was built with a null fragment.
 */
package quanovia;

import paymentwebpage.PaymentWebPageHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHostFactory implements Factory<PaymentWebPageHost> {
  private final FragmentModule module;

  public ProvideHostFactory(FragmentModule module) {
     this.module =module;
  }

  public static ProvideHostFactory create(FragmentModule module) {
     return new ProvideHostFactory( module);
  }

  public static PaymentWebPageHost provideInstance(FragmentModule module) {
    return provideChecked(module);
   }

  public static PaymentWebPageHost provideChecked(FragmentModule module) {
    return Preconditions.checkNotNull(
         module.provideHost(), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public PaymentWebPageHost get() {
    return provideInstance(module);
   }
}
