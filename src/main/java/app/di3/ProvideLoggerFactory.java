/*
 * Supplies a Logger by calling AppModule.provideLogger on every get(); the static create and
 * provideFromProvider let callers reach it with or without a factory instance.
 */
package app.di3;

import logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggerFactory implements Factory<Logger> {
  private final AppModule module;

  public ProvideLoggerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideLoggerFactory create(AppModule module) {
    return new ProvideLoggerFactory(module);
  }

  public static Logger provideFromProvider(AppModule module) {
    return proxyProvide(module);
  }

  public static Logger proxyProvide(AppModule instance) {
    // A null Logger throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Logger get() {
    return provideFromProvider(module);
  }
}
