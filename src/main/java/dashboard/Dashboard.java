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

    private final DashboardConfig config;
    private final NetworkHelper network;
    private final TicketBackendApi session;
    private final DashboardService dashboardService;
    private final ResourceProvider resources;
    private final GalleNorAnalytics analytics;
    private final GarvoriaPassengersView garvoriaPassengers;
    private final PreferencesManager preferences;
    private final ConnectionProvider connections;

    public Dashboard(DashboardConfig config, NetworkHelper network, TicketBackendApi session,
            DashboardService dashboardService, ResourceProvider resources, GalleNorAnalytics analytics,
            GarvoriaPassengersView garvoriaPassengers, PreferencesManager preferences,
            ConnectionProvider connections) {
        this.config = config;
        this.network = network;
        this.session = session;
        this.dashboardService = dashboardService;
        this.resources = resources;
        this.analytics = analytics;
        this.garvoriaPassengers = garvoriaPassengers;
        this.preferences = preferences;
        this.connections = connections;
    }
}
