package app.di3;

import android.content.Context;
import refund.RefundImageProcessor;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Yields a RefundImageProcessor from the module's provideContextService, fed the Context taken
 * from contextProvider. Each get() repeats both calls and keeps nothing.
 */
public final class ContextServiceFactory implements d_2<RefundImageProcessor> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public ContextServiceFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefundImageProcessor get() {
    return proxyProvideContextService(module, contextProvider);
  }

  public static ContextServiceFactory create(AppModule module,
      a_2<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static RefundImageProcessor proxyProvideContextService(AppModule instance,
      a_2<Context> contextProvider) {
    // The Context is read only when a value is asked for, not when the factory is built.
    return provideContextService(instance, contextProvider.get());
  }

  public static RefundImageProcessor provideContextService(AppModule instance,
      Context contextProvider) {
    return g_2.c(instance.provideContextService(contextProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
