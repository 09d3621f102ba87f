/*
 * Dagger factory that obtains an ITransactionController from the ItsoInjectionModule on every get.
 * The static methods form the path create, then get, then provide, then
 * provideTransactionController. A null from the module throws.
 */
package ixratec;

import com.ecebs.rtd.enabler.ITransactionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransactionControllerProvider implements Factory<ITransactionController> {
  private final ItsoInjectionModule module;

  public TransactionControllerProvider(ItsoInjectionModule module) {
    this.module = module;
  }

  @Override
  public ITransactionController get() {
    return provide(module);
  }

  public static TransactionControllerProvider create(ItsoInjectionModule module) {
    return new TransactionControllerProvider(module);
  }

  public static ITransactionController provide(ItsoInjectionModule instance) {
    return provideTransactionController(instance);
  }

  public static ITransactionController provideTransactionController(ItsoInjectionModule instance) {
    // Checks for null so that a missing controller fails at creation rather than at first use.
    return Preconditions.checkNotNull(instance.provideTransactionController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
