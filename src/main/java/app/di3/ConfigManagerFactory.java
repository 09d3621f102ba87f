/*
 * Produces a ConfigManager2 by reading a ConfigManagerImpl from configProvider and passing it to
 * the module's provideConfigManager on every get(). Nothing is cached here; the static create and
 * provide methods let callers build the factory, or reach the module call directly with an
 * instance they already hold.
 */
package app.di3;

import com.selridex.app.persistence.ConfigManagerImpl;
import config.ConfigManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigManagerFactory implements Factory<ConfigManager2> {
  private final AppModule module;

  private final Provider<ConfigManagerImpl> configProvider;

  public ConfigManagerFactory(AppModule module, Provider<ConfigManagerImpl> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigManager2 get() {
    return proxyProvideConfigManager(module, configProvider);
  }

  public static ConfigManagerFactory create(AppModule module,
      Provider<ConfigManagerImpl> configProvider) {
    return new ConfigManagerFactory(module, configProvider);
  }

  public static ConfigManager2 proxyProvideConfigManager(AppModule instance,
      Provider<ConfigManagerImpl> configProvider) {
    return provideConfigManager(instance, configProvider.get());
  }

  public static ConfigManager2 provideConfigManager(AppModule instance,
      ConfigManagerImpl configProvider) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideConfigManager(configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
