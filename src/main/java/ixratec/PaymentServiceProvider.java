/*
 * Dagger factory for a PaymentService. It combines the held ItsoInjectionModule with a
 * PaymentServiceSource taken from another Provider. On each get it first resolves the source, then
 * passes it to the module's providePaymentService, and it rejects a null result.
 */
package ixratec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import payment.PaymentService;
import payment.PaymentServiceSource;

public final class PaymentServiceProvider implements Factory<PaymentService> {
  private final ItsoInjectionModule module;

  /**
   * Upstream provider of the source. It is queried on every get and never held as a resolved
   * value.
   */
  private final Provider<PaymentServiceSource> paymentServiceProvider;

  public PaymentServiceProvider(
      ItsoInjectionModule module, Provider<PaymentServiceSource> paymentServiceProvider) {
    this.module = module;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentService get() {
    return provide(module, paymentServiceProvider);
  }

  public static PaymentServiceProvider create(
      ItsoInjectionModule module, Provider<PaymentServiceSource> paymentServiceProvider) {
    return new PaymentServiceProvider(module, paymentServiceProvider);
  }

  public static PaymentService providePaymentService(
      ItsoInjectionModule instance, PaymentServiceSource paymentService) {
    // The module turns the source into the service. A null return throws with the Preconditions
    // message.
    return Preconditions.checkNotNull(instance.providePaymentService(paymentService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentService provide(
      ItsoInjectionModule instance, Provider<PaymentServiceSource> paymentServiceProvider) {
    // Calls paymentServiceProvider.get() before the module, so any failure in building the source
    // surfaces first.
    return providePaymentService(instance, paymentServiceProvider.get());
  }
}
