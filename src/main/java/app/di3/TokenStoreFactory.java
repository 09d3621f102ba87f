package app.di3;

import network.LocalStore;
import t10.d_2;
import t10.g_2;

/**
 * Yields the LocalStore from the module's provideTokenStore, which takes no inputs. Each get()
 * calls the module again rather than keeping a result.
 */
public final class TokenStoreFactory implements d_2<LocalStore> {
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
    return g_2.c(instance.provideTokenStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
