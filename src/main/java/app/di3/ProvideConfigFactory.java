/*
 * Supplies DeepLinkSettings from AppModule.provideDeepLinkSettings, calling it on every get(); it
 * is built only through its constructor, which stores the module.
 */
package app.di3;

import app.config.DeepLinkSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigFactory implements Factory<DeepLinkSettings> {
  private final AppModule module;

  public ProvideConfigFactory(AppModule module) {
    this.module = module;
  }

  public static DeepLinkSettings provideFromProvider(AppModule module) {
    return proxyProvide(module);
  }

  public static DeepLinkSettings proxyProvide(AppModule instance) {
    // Throws NullPointerException when the module returns null settings.
    return Preconditions.checkNotNull(instance.provideDeepLinkSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeepLinkSettings get() {
    return provideFromProvider(module);
  }
}
