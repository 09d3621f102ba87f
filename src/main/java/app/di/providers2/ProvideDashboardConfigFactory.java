/*
 * Supplies DashboardConfig by asking the held AppModule on every get(), with nothing cached here,
 * so each call returns whatever the module returns at that moment. A null from the module makes
 * Preconditions.checkNotNull throw NullPointerException carrying the message below.
 */
package app.di.providers2;

import dashboard.DashboardConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDashboardConfigFactory implements Factory<DashboardConfig> {
  private final AppModule module;

  public ProvideDashboardConfigFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideDashboardConfigFactory create(AppModule module) {
    return new ProvideDashboardConfigFactory(module);
  }

  public static DashboardConfig provideInstance(AppModule module) {
    return provideChecked(module);
  }

  public static DashboardConfig provideChecked(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideDashboardConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardConfig get() {
    return provideInstance(module);
  }
}
