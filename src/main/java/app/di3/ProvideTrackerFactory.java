/*
 * Supplies IntentUtils by calling AppModule.provideIntentUtils on every get(); the factory holds
 * only the module and caches nothing.
 */
package app.di3;

import util.IntentUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTrackerFactory implements Factory<IntentUtils> {
  private final AppModule module;

  public ProvideTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideTrackerFactory create(AppModule module) {
    return new ProvideTrackerFactory(module);
  }

  public static IntentUtils provideFromProvider(AppModule module) {
    return proxyProvide(module);
  }

  public static IntentUtils proxyProvide(AppModule instance) {
    // Throws NullPointerException with this message when provideIntentUtils returns null, so null
    // is never injected.
    return Preconditions.checkNotNull(instance.provideIntentUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IntentUtils get() {
    return provideFromProvider(module);
  }
}
