/*
 * Supplies a String computed by AppModule.preferenceString from a PreferencesManager resolved
 * through its provider. The value is looked up again on each get, so callers see what the module
 * returns at that moment rather than a value fixed at construction. proxyProvidePreferenceString
 * resolves the manager, and providePreferenceString makes the module call.
 */
package app.di3;

import com.selridex.app.persistence.PreferencesManager;

import javax.inject.Provider;
import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class PreferencesStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public PreferencesStringFactory(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static PreferencesStringFactory create(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new PreferencesStringFactory(module, preferencesManagerProvider);
  }

  public static String proxyProvidePreferenceString(AppModule instance,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return providePreferenceString(instance, preferencesManagerProvider.get());
  }

  public static String providePreferenceString(AppModule instance,
      PreferencesManager preferencesManager) {
    // A null String is not let through; checkNotNull throws a NullPointerException with this
    // message.
    return checkNotNull(instance.preferenceString(preferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return proxyProvidePreferenceString(module, preferencesManagerProvider);
  }
}
