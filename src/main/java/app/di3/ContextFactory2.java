/*
 * Exposes the host's Context as a Dagger binding: every get() asks
 * HostActivityBase.provideContext, which in the base class returns the wrapped ActivityLauncher,
 * and fails with NullPointerException if that is null.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory2 implements Factory<Context> {
  private final HostActivityBase host;

  public ContextFactory2(HostActivityBase host) {
    this.host = host;
  }

  @Override
  public Context get() {
    return proxyProvideContext(host);
  }

  public static ContextFactory2 create(HostActivityBase host) {
    return new ContextFactory2(host);
  }

  public static Context proxyProvideContext(HostActivityBase instance) {
    return provideContext(instance);
  }

  public static Context provideContext(HostActivityBase instance) {
    // provideContext is protected, so this call compiles only because the factory shares the
    // host's package.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
