/*
 * Dagger factory that returns the module's Context on each get(). It has no null check like the
 * other AppModule factories use, so a null from context() is passed through unchanged.
 */
package app.paymentcards;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context provideValue(AppModule instance) {
    return instance.context();
  }

  public static Context provideValueChecked(AppModule instance) {
    return provideValue(instance);
  }

  @Override
  public Context get() {
    return provideValueChecked(module);
  }
}
