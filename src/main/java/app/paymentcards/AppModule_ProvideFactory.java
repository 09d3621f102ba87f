/*
 * Dagger factory for the module's PaymentCardsAdapter. get() goes through provideValueChecked to
 * provideValue, which calls adapter() on every request.
 */
package app.paymentcards;

import on.PaymentCardsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFactory implements Factory<PaymentCardsAdapter> {
  private final AppModule module;

  public AppModule_ProvideFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideFactory create(AppModule module) {
    return new AppModule_ProvideFactory(module);
  }

  public static PaymentCardsAdapter provideValue(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if adapter() returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNull(instance.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentCardsAdapter provideValueChecked(AppModule instance) {
    return provideValue(instance);
  }

  @Override
  public PaymentCardsAdapter get() {
    return provideValueChecked(module);
  }
}
