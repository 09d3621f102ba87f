package datasource;

/** What a DataSource is built from. */
public class DataSourceConfig {
}
