/*
 * Binds the host's Navigator: every get() calls HostActivityBase.provideNavigator, which in the
 * base class returns the wrapped ActivityLauncher, the same object the Activity and Context
 * factories hand out for that host.
 */
package app.di3;

import app.fragment.base.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory2 implements Factory<Navigator> {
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
    // A null launcher makes this throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
