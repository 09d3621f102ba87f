/*
 * Dagger factory for the module's SelvoDorController. It uses the same path as its sibling
 * factories: get() calls provideValueChecked, which calls provideValue, which asks the module.
 */
package app.paymentcards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import selvodor.SelvoDorController;

/**
 * Supplies a SelvoDorController from the module on each get(), with no caching here.
 */
public final class AppModule_ProvideRepositoryFactory implements Factory<SelvoDorController> {
  /**
   * The only state; every get() reads the controller through it.
   */
  private final AppModule module;

  public AppModule_ProvideRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideRepositoryFactory(module);
  }

  public static SelvoDorController provideValue(AppModule instance) {
    // A null from selvoDorController() throws NullPointerException with this message here, so
    // consumers of this binding never see null.
    return Preconditions.checkNotNull(instance.selvoDorController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelvoDorController provideValueChecked(AppModule instance) {
    return provideValue(instance);
  }

  @Override
  public SelvoDorController get() {
    return provideValueChecked(module);
  }
}
