package datasource;

/** A source of data that AppModule.dataSource builds. */
public class DataSource {
}
