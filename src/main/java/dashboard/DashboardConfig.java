package dashboard;

/** The settings a Dashboard is built with (app.di.providers2.AppModule.provideDashboardConfig). */
public class DashboardConfig {
}
