/*
 * Supplies a HandlerPool from AppModule.handlerPool, which takes no arguments, through the chain
 * get, proxyProvideHandlerPool, provideHandlerPool. Each get calls the module again.
 */
package app.di3;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import handler.HandlerPool;

public final class HandlerPoolFactory implements Factory<HandlerPool> {
  private final AppModule module;

  public HandlerPoolFactory(AppModule module) {
    this.module = module;
  }

  public static HandlerPoolFactory create(AppModule module) {
    return new HandlerPoolFactory(module);
  }

  public static HandlerPool proxyProvideHandlerPool(AppModule instance) {
    return provideHandlerPool(instance);
  }

  public static HandlerPool provideHandlerPool(AppModule instance) {
    // A null HandlerPool results in a NullPointerException with this message.
    return checkNotNull(instance.handlerPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HandlerPool get() {
    return proxyProvideHandlerPool(module);
  }
}
