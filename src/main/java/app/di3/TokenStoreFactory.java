/*
 * Supplies a LocalStore from the NetworkModule's argument-free provideTokenStore; each get()
 * forwards through proxyProvideTokenStore and calls the module again, since nothing is cached.
 */
package app.di3;

import data.LocalStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<LocalStore> {
  private final NetworkModule module;

  public TokenStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LocalStore get() {
            return proxyProvideTokenStore(module);
  }

  public static TokenStoreFactory create(NetworkModule module) {
    return new TokenStoreFactory(module);
  }

  public static LocalStore proxyProvideTokenStore(NetworkModule instance) {
    return provideTokenStore(instance);
  }

  public static LocalStore provideTokenStore(NetworkModule instance) {
    // checkNotNull makes a null LocalStore fail here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideTokenStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
