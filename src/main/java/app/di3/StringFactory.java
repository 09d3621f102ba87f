/*
 * Supplies the String returned by NetworkModule.stringValue, which takes no inputs, through get,
 * proxyProvideString and provideString. Each get asks the module again.
 */
package app.di3;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class StringFactory implements Factory<String> {
  private final NetworkModule module;

  public StringFactory(NetworkModule module) {
    this.module = module;
  }

  public static StringFactory create(NetworkModule module) {
    return new StringFactory(module);
  }

  public static String proxyProvideString(NetworkModule instance) {
    return provideString(instance);
  }

  public static String provideString(NetworkModule instance) {
    // Throws a NullPointerException with this message if the module yields null.
    return checkNotNull(instance.stringValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return proxyProvideString(module);
  }
}
