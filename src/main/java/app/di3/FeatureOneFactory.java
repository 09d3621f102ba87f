/*
 * Supplies a FeatureOne made by AppModule.featureOne from a FeatureOneConfig. Construction,
 * directly or through create, only stores the module and the provider. The config is obtained in
 * proxyProvideFeatureOne each time get runs, and code that already holds a config can call
 * provideFeatureOne directly.
 */
package app.di3;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

import feedback.FeatureOne;
import feedback.FeatureOneConfig;

public final class FeatureOneFactory implements Factory<FeatureOne> {
  private final AppModule module;

  private final Provider<FeatureOneConfig> featureOneConfigProvider;

  public FeatureOneFactory(AppModule module,
      Provider<FeatureOneConfig> featureOneConfigProvider) {
    this.module = module;
    this.featureOneConfigProvider = featureOneConfigProvider;
  }

  public static FeatureOneFactory create(AppModule module,
      Provider<FeatureOneConfig> featureOneConfigProvider) {
    return new FeatureOneFactory(module, featureOneConfigProvider);
  }

  public static FeatureOne proxyProvideFeatureOne(AppModule instance,
      Provider<FeatureOneConfig> featureOneConfigProvider) {
    return provideFeatureOne(instance, featureOneConfigProvider.get());
  }

  public static FeatureOne provideFeatureOne(AppModule instance,
      FeatureOneConfig featureOneConfig) {
    // Stops a null FeatureOne from reaching callers by throwing a NullPointerException with this
    // message.
    return checkNotNull(instance.featureOne(featureOneConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeatureOne get() {
    return proxyProvideFeatureOne(module, featureOneConfigProvider);
  }
}
