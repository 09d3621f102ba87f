/*
 * Supplies AppConfig from AppModule.provideAppConfig on every get(); the factory is built with its
 * constructor, which stores the module.
 */
package app.di3;

import app.resources.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsFactory implements Factory<AppConfig> {
  private final AppModule module;

  public ProvideSettingsFactory(AppModule module) {
    this.module = module;
  }

  public static AppConfig provideFromProvider(AppModule module) {
    return proxyProvide(module);
  }

  public static AppConfig proxyProvide(AppModule instance) {
    // A null AppConfig throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAppConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppConfig get() {
    return provideFromProvider(module);
  }
}
