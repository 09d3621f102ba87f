/*
 * Supplies a FeatureThree built by AppModule.featureThree from the FeatureThreeConfig its provider
 * returns. get, proxyProvideClock and provideClock run in that order. The middle step resolves the
 * provider only when a value is asked for, and nothing is stored between calls.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

import feedback.FeatureThree;
import feedback.FeatureThreeConfig;

public final class ClockFactory implements Factory<FeatureThree> {
  private final AppModule module;

  private final Provider<FeatureThreeConfig> featureThreeConfigProvider;

  public ClockFactory(AppModule module,
      Provider<FeatureThreeConfig> featureThreeConfigProvider) {
    this.module = module;
    this.featureThreeConfigProvider = featureThreeConfigProvider;
  }

  public static ClockFactory create(AppModule module,
      Provider<FeatureThreeConfig> featureThreeConfigProvider) {
    return new ClockFactory(module, featureThreeConfigProvider);
  }

  public static FeatureThree proxyProvideClock(AppModule instance,
      Provider<FeatureThreeConfig> featureThreeConfigProvider) {
    return provideClock(instance, featureThreeConfigProvider.get());
  }

  public static FeatureThree provideClock(AppModule instance,
      FeatureThreeConfig featureThreeConfig) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return checkNotNull(instance.featureThree(featureThreeConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureThree get() {
    return proxyProvideClock(module, featureThreeConfigProvider);
  }
}
