/*
 * Produces a RecentSearchesCleaner by handing a PreferencesManagerImpl from managerProvider to the
 * module's provideUserPreferences. Each get() resolves the implementation and calls the module
 * again, and a null cleaner is turned into a NullPointerException rather than injected.
 */
package app.di3;

import app.account.RecentSearchesCleaner;
import com.selridex.app.persistence.PreferencesManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserPreferencesFactory implements Factory<RecentSearchesCleaner> {
  private final AppModule module;

  private final Provider<PreferencesManagerImpl> managerProvider;

  public UserPreferencesFactory(AppModule module,
      Provider<PreferencesManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public RecentSearchesCleaner get() {
    return proxyProvideUserPreferences(module, managerProvider);
  }

  public static UserPreferencesFactory create(AppModule module,
      Provider<PreferencesManagerImpl> managerProvider) {
    return new UserPreferencesFactory(module, managerProvider);
  }

  public static RecentSearchesCleaner proxyProvideUserPreferences(AppModule instance,
      Provider<PreferencesManagerImpl> managerProvider) {
    // The implementation is read once per call; PreferencesManagerFactory draws the same type from
    // its own provider, so whether both bindings share one instance depends on how those providers
    // are set up.
    return provideUserPreferences(instance, managerProvider.get());
  }

  public static RecentSearchesCleaner provideUserPreferences(AppModule instance,
      PreferencesManagerImpl managerProvider) {
    return Preconditions.checkNotNull(instance.provideUserPreferences(managerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
