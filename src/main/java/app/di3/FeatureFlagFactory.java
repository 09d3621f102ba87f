/*
 * Computes a Boolean flag from the module's provideFeatureFlag, using a FlavourProvider read from
 * flagProvider on every get().
 */
package app.di3;

import flavour.FlavourProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<FlavourProvider> flagProvider;

  public FeatureFlagFactory(AppModule module, Provider<FlavourProvider> flagProvider) {
    this.module = module;
    this.flagProvider = flagProvider;
  }

  @Override
  public Boolean get() {
    return proxyProvideFeatureFlag(module, flagProvider);
  }

  public static FeatureFlagFactory create(AppModule module,
      Provider<FlavourProvider> flagProvider) {
    return new FeatureFlagFactory(module, flagProvider);
  }

  public static Boolean proxyProvideFeatureFlag(AppModule instance,
      Provider<FlavourProvider> flagProvider) {
    // provideFeatureFlag returns a primitive boolean, which is boxed here to fit the
    // Factory<Boolean> contract.
    return provideFeatureFlag(instance, flagProvider.get());
  }

  /**
   * Unlike the other provide methods there is no null check, since a primitive boolean cannot be
   * null.
   */
  public static boolean provideFeatureFlag(AppModule instance, FlavourProvider flagProvider) {
    return instance.provideFeatureFlag(flagProvider);
  }
}
