package app.di3;

import core.FlavourProvider;
import t10.d_2;
import u20.a_2;

/**
 * Unlike the other factories, no null message is passed, because the module returns a primitive
 * boolean.
 */
public final class FeatureFlagFactory implements d_2<Boolean> {
  private final AppModule module;

  private final a_2<FlavourProvider> flagProvider;

  public FeatureFlagFactory(AppModule module, a_2<FlavourProvider> flagProvider) {
    this.module = module;
    this.flagProvider = flagProvider;
  }

  @Override
  public Boolean get() {
    return proxyProvideFeatureFlag(module, flagProvider);
  }

  public static FeatureFlagFactory create(AppModule module,
      a_2<FlavourProvider> flagProvider) {
    return new FeatureFlagFactory(module, flagProvider);
  }

  public static Boolean proxyProvideFeatureFlag(AppModule instance,
      a_2<FlavourProvider> flagProvider) {
    // The primitive is boxed on return. For example, true becomes Boolean.TRUE, the same instance
    // on every call.
    return provideFeatureFlag(instance, flagProvider.get());
  }

  public static boolean provideFeatureFlag(AppModule instance, FlavourProvider flagProvider) {
    return instance.provideFeatureFlag(flagProvider);
  }
}
