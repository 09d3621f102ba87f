/*
 * Supplies DashboardService from AppModule.provideDashboardService on every get(), with no caching
 * in this class. get() goes through provideInstance to provideChecked, and a null from the module
 * becomes a NullPointerException with the message shown.
 */
package app.di.providers2;

import dashboardservice.DashboardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDashboardServiceFactory implements Factory<DashboardService> {
  private final AppModule module;

  public ProvideDashboardServiceFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideDashboardServiceFactory create(AppModule module) {
    return new ProvideDashboardServiceFactory(module);
  }

  public static DashboardService provideInstance(AppModule module) {
    return provideChecked(module);
  }

  /**
   * Callers that already hold the module may call this directly.
   */
  public static DashboardService provideChecked(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideDashboardService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardService get() {
    return provideInstance(module);
  }
}
