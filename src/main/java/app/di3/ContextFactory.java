/*
 * Hands out the Context returned by di.ContextModule.context, which takes no inputs here. get
 * chains to proxyProvideContext and then provideContext, asking the module on every call.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;
import di.ContextModule;
import static dagger.internal.Preconditions.checkNotNull;

public final class ContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextFactory(ContextModule module) {
    this.module = module;
  }

  public static ContextFactory create(ContextModule module) {
    return new ContextFactory(module);
  }

  public static Context proxyProvideContext(ContextModule instance) {
    return provideContext(instance);
  }

  public static Context provideContext(ContextModule instance) {
    // Throws a NullPointerException with this message when the module gives null.
    return checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }
}
