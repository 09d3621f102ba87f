package app.auth;

/** The data source that app.di.core.AppModule provides. */
public class DataSource {
}
