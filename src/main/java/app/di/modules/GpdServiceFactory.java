/*
 * Dagger factory for StatefulView. It obtains the value from the module's provideParentActivity
 * through the static provide and proxy helpers.
 */
package app.di.modules;

import app.ticketing.StatefulView;

import dagger.internal.Factory;

public final class GpdServiceFactory implements Factory<StatefulView> {
  private final ElviRiaModule module;

  public GpdServiceFactory(ElviRiaModule module) {
    this.module = module;
  }

  @Override public StatefulView get() {
    return provideGpdService(module);
  }

  public static GpdServiceFactory create(ElviRiaModule module) {
    return new GpdServiceFactory(module);
  }

  public static StatefulView provideGpdService(ElviRiaModule module) {
    return proxyProvideGpdService(module);
  }

  public static StatefulView proxyProvideGpdService(ElviRiaModule instance) {
    // There is no checkNotNull here, so a null from provideParentActivity is passed straight to
    // the consumer.
    return instance.provideParentActivity();
  }
}
