/*
 * Supplies a Cipher made by AppModule.provideCipher from a Context. get() resolves the Context
 * from its provider, then proxyProvide calls the module and null-checks the Cipher. No Cipher is
 * cached, so each get() calls the module again.
 */
package app.di3;

import android.content.Context;
import app.crypto.Cipher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTicketFactory implements Factory<Cipher> {
  private final AppModule module;

  /**
   * Context source, read once on every get().
   */
  private final Provider<Context> providerProvider;

  public ProvideTicketFactory(AppModule module, Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideTicketFactory create(AppModule module, Provider<Context> providerProvider) {
    return new ProvideTicketFactory(module, providerProvider);
  }

  public static Cipher provideFromProvider(AppModule module, Provider<Context> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static Cipher proxyProvide(AppModule instance, Context provider) {
    // Null from provideCipher throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(instance.provideCipher(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cipher get() {
    return provideFromProvider(module, providerProvider);
  }
}
