/*
 * Builds a SchedulerProvider from a SchedulerConfig through AppModule.provideSchedulerProvider.
 * get() runs provideFromProvider, which resolves the config, then proxyProvide, which calls the
 * module and checks the result for null.
 */
package app.di3;

import app.threading.SchedulerConfig;
import mt.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideBookingFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  /**
   * Yields the SchedulerConfig passed to the module; it is resolved once per get().
   */
  private final Provider<SchedulerConfig> providerProvider;

  public ProvideBookingFactory(AppModule module, Provider<SchedulerConfig> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideBookingFactory create(AppModule module,
      Provider<SchedulerConfig> providerProvider) {
    return new ProvideBookingFactory(module, providerProvider);
  }

  public static SchedulerProvider provideFromProvider(AppModule module,
      Provider<SchedulerConfig> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static SchedulerProvider proxyProvide(AppModule instance, SchedulerConfig provider) {
    // Null from provideSchedulerProvider throws NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SchedulerProvider get() {
    return provideFromProvider(module, providerProvider);
  }
}
