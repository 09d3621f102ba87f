/*
 * Builds an Encryptor from a Context through AppModule.provideEncryptor. get() resolves the
 * Context from its provider, and proxyProvide calls the module and rejects a null Encryptor.
 */
package app.di3;

import android.content.Context;
import features.Encryptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStationSearchFactory implements Factory<Encryptor> {
  private final AppModule module;

  /**
   * Supplies the Context argument, fetched once per get().
   */
  private final Provider<Context> providerProvider;

  public ProvideStationSearchFactory(AppModule module, Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideStationSearchFactory create(AppModule module,
      Provider<Context> providerProvider) {
    return new ProvideStationSearchFactory(module, providerProvider);
  }

  public static Encryptor provideFromProvider(AppModule module,
      Provider<Context> providerProvider) {
    // The Context is resolved before the module runs, so if that lookup fails, provideEncryptor is
    // never called.
    return proxyProvide(module, providerProvider.get());
  }

  public static Encryptor proxyProvide(AppModule instance, Context provider) {
    return Preconditions.checkNotNull(instance.provideEncryptor(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Encryptor get() {
    return provideFromProvider(module, providerProvider);
  }
}
