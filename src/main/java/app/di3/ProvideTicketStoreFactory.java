/*
 * Turns a FlavourConfig into a FlavourProvider through AppModule.provideFlavourProvider. get()
 * resolves the config from its provider, and proxyProvide calls the module and refuses a null
 * result.
 */
package app.di3;

import app.core.FlavourConfig;
import flavour.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTicketStoreFactory implements Factory<FlavourProvider> {
  private final AppModule module;

  /**
   * Gives the FlavourConfig argument on each call.
   */
  private final Provider<FlavourConfig> providerProvider;

  public ProvideTicketStoreFactory(AppModule module, Provider<FlavourConfig> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideTicketStoreFactory create(AppModule module,
      Provider<FlavourConfig> providerProvider) {
    return new ProvideTicketStoreFactory(module, providerProvider);
  }

  public static FlavourProvider provideFromProvider(AppModule module,
      Provider<FlavourConfig> providerProvider) {
    // Because this lookup runs on each call, the module sees whatever config its provider returns
    // at that moment.
    return proxyProvide(module, providerProvider.get());
  }

  public static FlavourProvider proxyProvide(AppModule instance, FlavourConfig provider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFlavourProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FlavourProvider get() {
    return provideFromProvider(module, providerProvider);
  }
}
