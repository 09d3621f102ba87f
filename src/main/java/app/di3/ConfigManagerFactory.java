package app.di3;

import com.selridex.app.persistence.ConfigManagerImpl;
import config.ConfigManager2;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Exposes the ConfigManagerImpl from configProvider as ConfigManager2 through the module's
 * provideConfigManager. The Impl is fetched on every get().
 */
public final class ConfigManagerFactory implements d_2<ConfigManager2> {
  private final AppModule module;

  private final a_2<ConfigManagerImpl> configProvider;

  public ConfigManagerFactory(AppModule module, a_2<ConfigManagerImpl> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigManager2 get() {
    return proxyProvideConfigManager(module, configProvider);
  }

  public static ConfigManagerFactory create(AppModule module,
      a_2<ConfigManagerImpl> configProvider) {
    return new ConfigManagerFactory(module, configProvider);
  }

  public static ConfigManager2 proxyProvideConfigManager(AppModule instance,
      a_2<ConfigManagerImpl> configProvider) {
    return provideConfigManager(instance, configProvider.get());
  }

  public static ConfigManager2 provideConfigManager(AppModule instance,
      ConfigManagerImpl configProvider) {
    // The message states that a null from the module is not allowed here.
    return g_2.c(instance.provideConfigManager(configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
