/*
 * Dagger factory for Context. get() goes through the static provideContext and proxyProvideContext
 * helpers to the module's provideContext, with no null check, so whatever the module returns
 * reaches the caller.
 */
package app.di.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final ElviRiaModule module;

  public ContextFactory(ElviRiaModule module) {
    this.module = module;
  }

  @Override public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(ElviRiaModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(ElviRiaModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(ElviRiaModule instance) {
    return instance.provideContext();
  }
}
