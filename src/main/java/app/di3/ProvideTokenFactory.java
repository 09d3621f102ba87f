/*
 * Supplies a token String from NetworkModule.provideToken on every get(), caching nothing; unlike
 * most factories here, its module is NetworkModule rather than AppModule.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTokenFactory implements Factory<String> {
  private final NetworkModule module;

  public ProvideTokenFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideTokenFactory create(NetworkModule module) {
    return new ProvideTokenFactory(module);
  }

  public static String provideFromProvider(NetworkModule module) {
    return proxyProvide(module);
  }

  public static String proxyProvide(NetworkModule instance) {
    // A null token throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideToken(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideFromProvider(module);
  }
}
