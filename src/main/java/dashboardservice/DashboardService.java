package dashboardservice;

/** The service a Dashboard is built with (app.di.providers2.AppModule.provideDashboardService). */
public class DashboardService {
}
