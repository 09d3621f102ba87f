package platform;

/** The connection a Dashboard is built with (app.di.providers2.ProvideDashboardFactory). */
public interface ConnectionProvider {
}
