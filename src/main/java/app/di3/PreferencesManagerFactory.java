/*
 * Provides the PreferencesManager binding by drawing a PreferencesManagerImpl from managerProvider
 * and passing it to the module's providePreferencesManager on every get(). The static methods
 * split the work: create stores the dependencies, the proxy resolves the provider, and provide
 * calls the module and rejects null.
 */
package app.di3;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesManagerFactory implements Factory<PreferencesManager> {
  private final AppModule module;

  private final Provider<PreferencesManagerImpl> managerProvider;

  public PreferencesManagerFactory(AppModule module,
      Provider<PreferencesManagerImpl> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public PreferencesManager get() {
    return proxyProvidePreferencesManager(module, managerProvider);
  }

  public static PreferencesManagerFactory create(AppModule module,
      Provider<PreferencesManagerImpl> managerProvider) {
    return new PreferencesManagerFactory(module, managerProvider);
  }

  public static PreferencesManager proxyProvidePreferencesManager(AppModule instance,
      Provider<PreferencesManagerImpl> managerProvider) {
    // UserPreferencesFactory also takes a PreferencesManagerImpl provider; whether the two
    // bindings see one instance depends on those providers.
    return providePreferencesManager(instance, managerProvider.get());
  }

  public static PreferencesManager providePreferencesManager(AppModule instance,
      PreferencesManagerImpl managerProvider) {
    return Preconditions.checkNotNull(instance.providePreferencesManager(managerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
