/*
 * Provides a NavigationHelper from the module's no-argument provideNavigationHelper, with no other
 * dependencies; get() passes through proxyProvideNavigationHelper to that call on every request.
 */
package app.di3;

import app.loadstate.NavigationHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationHelperFactory implements Factory<NavigationHelper> {
  private final AppModule module;

  public NavigationHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NavigationHelper get() {
    return proxyProvideNavigationHelper(module);
  }

  public static NavigationHelperFactory create(AppModule module) {
    return new NavigationHelperFactory(module);
  }

  public static NavigationHelper proxyProvideNavigationHelper(AppModule instance) {
    return provideNavigationHelper(instance);
  }

  public static NavigationHelper provideNavigationHelper(AppModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideNavigationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
