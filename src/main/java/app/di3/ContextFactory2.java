package app.di3;

import android.content.Context;
import t10.d_2;
import t10.g_2;

/**
 * Yields the host's Context via HostActivityBase.provideContext, which returns host itself. This
 * Context is therefore the same object ActivityFactory returns.
 */
public final class ContextFactory2 implements d_2<Context> {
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
    return g_2.c(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
