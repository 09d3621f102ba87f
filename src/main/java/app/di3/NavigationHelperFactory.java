package app.di3;

import app.loadstate.NavigationHelper;
import t10.d_2;
import t10.g_2;

/**
 * Yields the module's NavigationHelper. provideNavigationHelper takes no inputs, and each get()
 * calls it again rather than reusing a result.
 */
public final class NavigationHelperFactory implements d_2<NavigationHelper> {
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
    return g_2.c(instance.provideNavigationHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
