package app.di3;

import app.account.RecentSearchesCleaner;
import com.selridex.app.persistence.PreferencesManagerImpl;
import t10.d_2;
import t10.g_2;
import u20.a_2;

/**
 * Despite its name, this yields a RecentSearchesCleaner. The module builds it from a
 * PreferencesManagerImpl, the same Impl type that PreferencesManagerFactory exposes as
 * PreferencesManager.
 */
public final class UserPreferencesFactory implements d_2<RecentSearchesCleaner> {
  private final AppModule module;

  private final a_2<PreferencesManagerImpl> managerProvider;

  public UserPreferencesFactory(AppModule module,
      a_2<PreferencesManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public RecentSearchesCleaner get() {
    return proxyProvideUserPreferences(module, managerProvider);
  }

  public static UserPreferencesFactory create(AppModule module,
      a_2<PreferencesManagerImpl> managerProvider) {
    return new UserPreferencesFactory(module, managerProvider);
  }

  public static RecentSearchesCleaner proxyProvideUserPreferences(AppModule instance,
      a_2<PreferencesManagerImpl> managerProvider) {
    return provideUserPreferences(instance, managerProvider.get());
  }

  public static RecentSearchesCleaner provideUserPreferences(AppModule instance,
      PreferencesManagerImpl managerProvider) {
    // The message states the module must never return null here.
    return g_2.c(instance.provideUserPreferences(managerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
