/*
 * Opens a LocalDatabase through AppModule.provideDatabase, using a Context from its provider.
 * get() delegates to provideFromProvider, which resolves the Context and then calls proxyProvide
 * to run the module and null-check the result.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import db.LocalDatabase;
import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory<LocalDatabase> {
  private final AppModule module;

  /**
   * Source of the Context passed to the module on each get().
   */
  private final Provider<Context> providerProvider;

  public ProvideDatabaseFactory(AppModule module, Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideDatabaseFactory create(AppModule module, Provider<Context> providerProvider) {
    return new ProvideDatabaseFactory(module, providerProvider);
  }

  public static LocalDatabase provideFromProvider(AppModule module, Provider<Context> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static LocalDatabase proxyProvide(AppModule instance, Context provider) {
    return Preconditions.checkNotNull(instance.provideDatabase(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalDatabase get() {
    // No instance is kept, so each call reaches provideDatabase again; whether callers share a
    // database depends on that module method.
    return provideFromProvider(module, providerProvider);
  }
}
