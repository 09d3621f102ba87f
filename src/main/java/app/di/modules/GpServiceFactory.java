/*
 * Dagger factory for ElviRiaView. get() passes through provideGpService and proxyProvideGpService
 * to the module's provideFragmentView and needs no other dependencies.
 */
package app.di.modules;

import app.ticketing.ElviRiaView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GpServiceFactory implements Factory<ElviRiaView> {
  private final ElviRiaModule module;

  public GpServiceFactory(ElviRiaModule module) {
    this.module = module;
  }

  @Override public ElviRiaView get() {
    return provideGpService(module);
  }

  public static GpServiceFactory create(ElviRiaModule module) {
    return new GpServiceFactory(module);
  }

  public static ElviRiaView provideGpService(ElviRiaModule module) {
    return proxyProvideGpService(module);
  }

  public static ElviRiaView proxyProvideGpService(ElviRiaModule instance) {
    // Throws NullPointerException if provideFragmentView returns null, so injected ElviRiaView
    // values are never null.
    return Preconditions.checkNotNull(instance.provideFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
