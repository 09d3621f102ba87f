/*
 * Builds a Navigator from an Android Context, which comes from its provider at call time and is
 * passed to AppModule.navigator. get goes through proxyProvideNavigator, which does the lookup,
 * and provideNavigator, which does the module call. Nothing is retained between gets.
 */
package app.di3;

import android.content.Context;

import app.common.navigation.Navigator;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class NavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NavigatorFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NavigatorFactory create(AppModule module, Provider<Context> contextProvider) {
    return new NavigatorFactory(module, contextProvider);
  }

  public static Navigator proxyProvideNavigator(AppModule instance,
      Provider<Context> contextProvider) {
    return provideNavigator(instance, contextProvider.get());
  }

  public static Navigator provideNavigator(AppModule instance, Context context) {
    // A null Navigator from the module raises a NullPointerException with this message.
    return checkNotNull(instance.navigator(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Navigator get() {
    return proxyProvideNavigator(module, contextProvider);
  }
}
