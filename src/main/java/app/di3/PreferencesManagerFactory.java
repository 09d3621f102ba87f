package app.di3;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Exposes the PreferencesManagerImpl from managerProvider as PreferencesManager via the module.
 * UserPreferencesFactory takes the same Impl type to build a RecentSearchesCleaner.
 */
public final class PreferencesManagerFactory implements d_2<PreferencesManager> {
  private final AppModule module;

  private final a_2<PreferencesManagerImpl> managerProvider;

  public PreferencesManagerFactory(AppModule module,
      a_2<PreferencesManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PreferencesManager get() {
    return proxyProvidePreferencesManager(module, managerProvider);
  }

  public static PreferencesManagerFactory create(AppModule module,
      a_2<PreferencesManagerImpl> managerProvider) {
    return new PreferencesManagerFactory(module, managerProvider);
  }

  public static PreferencesManager proxyProvidePreferencesManager(AppModule instance,
      a_2<PreferencesManagerImpl> managerProvider) {
    return providePreferencesManager(instance, managerProvider.get());
  }

  public static PreferencesManager providePreferencesManager(AppModule instance,
      PreferencesManagerImpl managerProvider) {
    // The message states the module's result must never be null.
    return g_2.c(instance.providePreferencesManager(managerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
