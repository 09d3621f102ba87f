package app.di3;

import app.fragment.base.Navigator;
import t10.d_2;
import t10.g_2;

/**
 * Yields host as a Navigator through HostActivityBase.provideNavigator. This is the same object
 * that ActivityFactory and ContextFactory2 return.
 */
public final class NavigatorFactory2 implements d_2<Navigator> {
  private final HostActivityBase host;

  public NavigatorFactory2(HostActivityBase host) {
    this.host = host;
  }

  @Override
  public Navigator get() {
    return proxyProvideNavigator(host);
  }

  public static NavigatorFactory2 create(HostActivityBase host) {
    return new NavigatorFactory2(host);
  }

  public static Navigator proxyProvideNavigator(HostActivityBase instance) {
    return provideNavigator(instance);
  }

  public static Navigator provideNavigator(HostActivityBase instance) {
    return g_2.c(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
