/*
 * Hands nine already-resolved dependencies to AppModule.provideDashboard and returns the Dashboard
 * it builds, throwing NullPointerException if that result is null. The class is abstract and has
 * only the static provideInstance, so callers supply every argument themselves instead of going
 * through Provider fields.
 */
package app.di.providers2;

import app.api.transport.TicketBackendApi;
import app.gallenor.GalleNorAnalytics;

import com.selridex.app.persistence.PreferencesManager;

import dashboard.Dashboard;
import dashboard.DashboardConfig;

import platform.ConnectionProvider;

import dashboardservice.DashboardService;

import providers.ResourceProvider;

import garvoria.passenger.GarvoriaPassengersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.common.NetworkHelper;

public abstract class ProvideDashboardFactory implements Factory<Dashboard> {
  public static Dashboard provideInstance(
      AppModule module,
      DashboardConfig config,
      NetworkHelper network,
      TicketBackendApi session,
      DashboardService dashboardService,
      ResourceProvider resources,
      GalleNorAnalytics analytics,
      GarvoriaPassengersView garvoriaPassengers,
      PreferencesManager preferences,
      ConnectionProvider connections) {
    // Arguments are forwarded in the order the module method declares them, and the checkNotNull
    // wrapper is the only logic this method adds.
    return Preconditions.checkNotNull(
        module.provideDashboard(
            config,
            network,
            session,
            dashboardService,
            resources,
            analytics,
            garvoriaPassengers,
            preferences,
            connections),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
