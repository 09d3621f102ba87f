/*
 * Supplies the Android Context held by an ActivityHost, read through getContext on every get(), so
 * it follows the fragment's current getActivity() result.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final ActivityHost host;

  public ProvideContextFactory(ActivityHost host) {
    this.host = host;
  }

  public static ProvideContextFactory create(ActivityHost host) {
    return new ProvideContextFactory(host);
  }

  public static Context provideFromProvider(ActivityHost host) {
    return proxyProvide(host);
  }

  public static Context proxyProvide(ActivityHost instance) {
    // Fails with NullPointerException when getActivity() gives null and getContext passes that on.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(host);
  }
}
