/*
 * Builds a DataSource by resolving a DataSourceConfig from its provider and passing it to
 * AppModule.dataSource. The provider stays unresolved until get runs, so the config is fetched at
 * each get rather than at construction. proxyProvideDataSource does that fetch, and
 * provideDataSource does the module call and the null check.
 */
package app.di3;

import datasource.DataSource;
import datasource.DataSourceConfig;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class DataSourceFactory implements Factory<DataSource> {
  private final AppModule module;

  private final Provider<DataSourceConfig> dataSourceConfigProvider;

  public DataSourceFactory(AppModule module,
      Provider<DataSourceConfig> dataSourceConfigProvider) {
    this.module = module;
    this.dataSourceConfigProvider = dataSourceConfigProvider;
  }

  public static DataSourceFactory create(AppModule module,
      Provider<DataSourceConfig> dataSourceConfigProvider) {
    return new DataSourceFactory(module, dataSourceConfigProvider);
  }

  public static DataSource proxyProvideDataSource(AppModule instance,
      Provider<DataSourceConfig> dataSourceConfigProvider) {
    return provideDataSource(instance, dataSourceConfigProvider.get());
  }

  public static DataSource provideDataSource(AppModule instance,
      DataSourceConfig dataSourceConfig) {
    // A null DataSource from the module becomes a NullPointerException with this message.
    return checkNotNull(instance.dataSource(dataSourceConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataSource get() {
    return proxyProvideDataSource(module, dataSourceConfigProvider);
  }
}
