/*
 * Binds StopsNavigatorImpl to the StopsNavigator interface: each get() takes an implementation
 * from routeProvider, hands it to FragmentModule.provideNavigator, which returns it as is, and
 * checks it is non-null.
 */
package app.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import stops.StopsNavigator;
import stops.StopsNavigatorImpl;

public final class NavigatorFactory implements Factory<StopsNavigator> {
  private final FragmentModule module;

  /**
   * Resolved on every get(); this factory keeps no instance of its own, so identity across calls
   * follows the provider.
   */
  private final Provider<StopsNavigatorImpl> routeProvider;

  public NavigatorFactory(FragmentModule module, Provider<StopsNavigatorImpl> routeProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
  }

  public static NavigatorFactory create(FragmentModule module,
                                        Provider<StopsNavigatorImpl> routeProvider) {
    return new NavigatorFactory(module, routeProvider);
  }

  public static StopsNavigator provideNavigator(FragmentModule module,
                                                Provider<StopsNavigatorImpl> routeProvider) {
    return provideNavigatorNonNull(module, routeProvider.get());
  }

  public static StopsNavigator provideNavigatorNonNull(FragmentModule module,
                                                       StopsNavigatorImpl route) {
    // Throws NullPointerException with this message if the provider yields null.
    return Preconditions.checkNotNull(module.provideNavigator(route), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StopsNavigator get() {
    return provideNavigator(this.module, this.routeProvider);
  }
}
