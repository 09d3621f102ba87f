/*
 * Builds DelayRepayAnalytics from a Context through AppModule.provideDelayRepayAnalytics. get()
 * resolves the Context from its provider, then proxyProvide calls the module and rejects null.
 */
package app.di3;

import android.content.Context;
import app.analytics.delayrepay.DelayRepayAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<DelayRepayAnalytics> {
  private final AppModule module;

  /**
   * Declared with the fully qualified javax.inject.Provider type; it supplies the Context argument
   * on each call.
   */
  private final javax.inject.Provider<Context> providerProvider;

  public ProvideNavigatorFactory(AppModule module, javax.inject.Provider<Context> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideNavigatorFactory create(AppModule module,
      javax.inject.Provider<Context> providerProvider) {
    return new ProvideNavigatorFactory(module, providerProvider);
  }

  public static DelayRepayAnalytics provideFromProvider(AppModule module,
      javax.inject.Provider<Context> providerProvider) {
    // Resolving the Context here means a failing Context provider aborts before the module is
    // called.
    return proxyProvide(module, providerProvider.get());
  }

  public static DelayRepayAnalytics proxyProvide(AppModule instance, Context provider) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDelayRepayAnalytics(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DelayRepayAnalytics get() {
    return provideFromProvider(module, providerProvider);
  }
}
