/*
 * Supplies the dashboard's objects as Dagger provider methods. DashboardConfig and
 * DashboardService are built fresh on each call, since none of the methods carries a scope.
 * GarvoriaPassengersImpl is exposed as its view interface. provideDashboard then joins these with
 * the network, backend, resource, analytics, preference and connection bindings into one
 * Dashboard.
 */
package app.di.providers2;

import app.api.transport.TicketBackendApi;
import app.common.NetworkHelper;
import app.gallenor.GalleNorAnalytics;

import com.selridex.app.persistence.PreferencesManager;

import dagger.Module;
import dagger.Provides;

import dashboard.Dashboard;
import dashboard.DashboardConfig;

import dashboardservice.DashboardService;

import garvoria.passenger.GarvoriaPassengersImpl;
import garvoria.passenger.GarvoriaPassengersView;

import platform.ConnectionProvider;

import providers.ResourceProvider;

/**
 * The dashboard bindings that ProvideDashboardConfigFactory, ProvideDashboardFactory,
 * ProvideDashboardServiceFactory and ProvideGarvoriaPassengersFactory call.
 */
@Module
public class AppModule {

  @Provides
  DashboardConfig provideDashboardConfig() {
    return new DashboardConfig();
  }

  @Provides
  DashboardService provideDashboardService() {
    return new DashboardService();
  }

  /**
   * No method here builds GarvoriaPassengersImpl, so Dagger must be able to create it elsewhere,
   * for example through an injected constructor.
   */
  @Provides
  GarvoriaPassengersView provideGarvoriaPassengers(GarvoriaPassengersImpl impl) {
    return impl;
  }

  /**
   * Each request makes a new Dashboard, since the method is unscoped. The arguments go to the
   * constructor in the order they are declared.
   */
  @Provides
  Dashboard provideDashboard(
      DashboardConfig config,
      NetworkHelper network,
      TicketBackendApi session,
      DashboardService dashboardService,
      ResourceProvider resources,
      GalleNorAnalytics analytics,
      GarvoriaPassengersView garvoriaPassengers,
      PreferencesManager preferences,
      ConnectionProvider connections) {
    return new Dashboard(config, network, session, dashboardService, resources, analytics,
        garvoriaPassengers, preferences, connections);
  }
}
