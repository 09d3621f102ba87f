/*
 * Produces an Android Context by taking the App from its provider and passing it to
 * AppModule.context. get delegates to proxyProvideContext, which resolves the App provider at call
 * time and then calls provideContext. Each call repeats both steps.
 */
package app.di3;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

import com.selridex.app.App;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public AppContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static AppContextFactory create(AppModule module, Provider<App> appProvider) {
    return new AppContextFactory(module, appProvider);
  }

  public static Context proxyProvideContext(AppModule instance, Provider<App> appProvider) {
    return provideContext(instance, appProvider.get());
  }

  public static Context provideContext(AppModule instance, App app) {
    // A null Context from the module raises a NullPointerException with this message.
    return checkNotNull(instance.context(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return proxyProvideContext(module, appProvider);
  }
}
