/*
 * Supplies a RefundImageProcessor by passing a Context from contextProvider to the module's
 * provideContextService. Each get() reads the provider again and calls the module again, and a
 * null result is turned into a NullPointerException rather than returned.
 */
package app.di3;

import android.content.Context;
import refundsummary.RefundImageProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<RefundImageProcessor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefundImageProcessor get() {
    return proxyProvideContextService(module, contextProvider);
  }

  public static ContextServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static RefundImageProcessor proxyProvideContextService(AppModule instance,
      Provider<Context> contextProvider) {
    // The Context is resolved here, so a failure in contextProvider surfaces before the module is
    // reached.
    return provideContextService(instance, contextProvider.get());
  }

  public static RefundImageProcessor provideContextService(AppModule instance,
      Context contextProvider) {
    return Preconditions.checkNotNull(instance.provideContextService(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
