/*
 * A Dashboard is constructed in one call from its DashboardConfig together with the network
 * helper, backend API, dashboard service, resources, analytics, passengers view, preferences and
 * connection provider.
 */
package dashboard;

import app.api.transport.TicketBackendApi;
import app.common.NetworkHelper;
import app.gallenor.GalleNorAnalytics;

import com.selridex.app.persistence.PreferencesManager;

import dashboardservice.DashboardService;

import garvoria.passenger.GarvoriaPassengersView;

import platform.ConnectionProvider;

import providers.ResourceProvider;

/** What app.di.providers2.AppModule.provideDashboard builds from its nine dependencies. */
public class Dashboard {

    public Dashboard(DashboardConfig config, NetworkHelper network, TicketBackendApi session,
            DashboardService dashboardService, ResourceProvider resources, GalleNorAnalytics analytics,
            GarvoriaPassengersView garvoriaPassengers, PreferencesManager preferences,
            ConnectionProvider connections) {
    }
}
