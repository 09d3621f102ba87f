/*
 * Converts a ResourceSource into a ResourceProvider through AppModule.provideResourceProvider.
 * get() resolves the source from its provider and passes it through proxyProvide, which calls the
 * module and refuses a null result.
 */
package app.di3;

import providers.ResourceProvider;
import app.core.ResourceSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFareFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  /**
   * Supplies the ResourceSource argument each time get() runs.
   */
  private final Provider<ResourceSource> providerProvider;

  public ProvideFareFactory(AppModule module, Provider<ResourceSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideFareFactory create(AppModule module,
      Provider<ResourceSource> providerProvider) {
    return new ProvideFareFactory(module, providerProvider);
  }

  public static ResourceProvider provideFromProvider(AppModule module,
      Provider<ResourceSource> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static ResourceProvider proxyProvide(AppModule instance, ResourceSource provider) {
    // checkNotNull hands back the module's ResourceProvider as is, or throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideResourceProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResourceProvider get() {
    return provideFromProvider(module, providerProvider);
  }
}
