/*
 * Supplies the API key String by calling AppModule.provideApiKey on every get(); the static
 * methods let callers obtain the key without building a factory.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiKeyFactory implements Factory<String> {
  private final AppModule module;

  public ProvideApiKeyFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideApiKeyFactory create(AppModule module) {
    return new ProvideApiKeyFactory(module);
  }

  public static String provideFromProvider(AppModule module) {
    return proxyProvide(module);
  }

  public static String proxyProvide(AppModule instance) {
    // A null key throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideApiKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideFromProvider(module);
  }
}
