/*
 * Builds the FeatureToggleProvider from three inputs, a ConfigManager2, a ResourceProvider and a
 * FlavourProvider, each drawn from its own provider and passed to AppModule.featureToggleProvider.
 * get forwards the stored providers to proxyProvideFeatureToggleProvider, which resolves them and
 * calls provideFeatureToggleProvider. Nothing is cached, so each get repeats all three lookups and
 * the module call.
 */
package app.di3;

import config.ConfigManager2;
import flavour.FlavourProvider;
import providers.ResourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import app.resources.FeatureToggleProvider;

public final class FeatureToggleProviderFactory implements Factory<FeatureToggleProvider> {
  private final AppModule module;

  private final Provider<ConfigManager2> settingsProvider;

  /**
   * Holds the ResourceProvider source, whose value reaches the module as its time argument.
   */
  private final Provider<ResourceProvider> clockProvider;

  /**
   * Holds the FlavourProvider source, whose value reaches the module as its logger argument.
   */
  private final Provider<FlavourProvider> loggerProvider;

  public FeatureToggleProviderFactory(AppModule module, Provider<ConfigManager2> settingsProvider,
      Provider<ResourceProvider> clockProvider, Provider<FlavourProvider> loggerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FeatureToggleProviderFactory create(AppModule module, Provider<ConfigManager2> settingsProvider,
      Provider<ResourceProvider> clockProvider, Provider<FlavourProvider> loggerProvider) {
    return new FeatureToggleProviderFactory(module, settingsProvider, clockProvider, loggerProvider);
  }

  public static FeatureToggleProvider proxyProvideFeatureToggleProvider(AppModule instance,
      Provider<ConfigManager2> settingsProvider, Provider<ResourceProvider> clockProvider,
      Provider<FlavourProvider> loggerProvider) {
    // Java evaluates arguments left to right, so settings is resolved before the resource and
    // flavour providers. A provider that throws keeps the later ones from being asked.
    return provideFeatureToggleProvider(instance, settingsProvider.get(), clockProvider.get(), loggerProvider.get());
  }

  public static FeatureToggleProvider provideFeatureToggleProvider(AppModule instance, ConfigManager2 config,
      ResourceProvider time, FlavourProvider logger) {
    return checkNotNull(instance.featureToggleProvider(config, time, logger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureToggleProvider get() {
    return proxyProvideFeatureToggleProvider(module, settingsProvider, clockProvider, loggerProvider);
  }
}
