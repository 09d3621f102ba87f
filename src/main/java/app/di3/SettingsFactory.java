/*
 * Provides a TicketBackendApi built by AppModule.ticketBackendApi from the SettingsConfig its
 * provider returns. get calls proxyProvideSettings, which resolves the config, and then
 * provideSettings, which makes the module call. The whole chain reruns on each get, and nothing is
 * cached.
 */
package app.di3;

import app.api.transport.SettingsConfig;
import app.api.transport.TicketBackendApi;
import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class SettingsFactory implements Factory<TicketBackendApi> {
  private final AppModule module;

  /**
   * Source of the SettingsConfig, resolved only when get runs.
   */
  private final Provider<SettingsConfig> settingsConfigProvider;

  public SettingsFactory(AppModule module,
      Provider<SettingsConfig> settingsConfigProvider) {
    this.module = module;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  public static SettingsFactory create(AppModule module,
      Provider<SettingsConfig> settingsConfigProvider) {
    return new SettingsFactory(module, settingsConfigProvider);
  }

  public static TicketBackendApi proxyProvideSettings(AppModule instance,
      Provider<SettingsConfig> settingsConfigProvider) {
    return provideSettings(instance, settingsConfigProvider.get());
  }

  public static TicketBackendApi provideSettings(AppModule instance,
      SettingsConfig settingsConfig) {
    // A null TicketBackendApi from the module leads to a NullPointerException with this message.
    return checkNotNull(instance.ticketBackendApi(settingsConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketBackendApi get() {
    return proxyProvideSettings(module, settingsConfigProvider);
  }
}
