/*
 * Maps SecureStorageManagerImpl to the SecureStorageManager interface through
 * AppModule.provideSecureStorageManager. get() resolves the impl from its provider, and
 * proxyProvide calls the module and checks the result for null.
 */
package app.di3;

import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSecureStorageFactory implements Factory<SecureStorageManager> {
  private final AppModule module;

  /**
   * Source of the concrete storage manager handed to the module.
   */
  private final Provider<SecureStorageManagerImpl> providerProvider;

  public ProvideSecureStorageFactory(AppModule module, Provider<SecureStorageManagerImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideSecureStorageFactory create(AppModule module,
      Provider<SecureStorageManagerImpl> providerProvider) {
    return new ProvideSecureStorageFactory(module, providerProvider);
  }

  public static SecureStorageManager provideFromProvider(AppModule module,
      Provider<SecureStorageManagerImpl> providerProvider) {
    // The impl is fetched on every call, so repeated get() calls produce whatever instances that
    // provider yields.
    return proxyProvide(module, providerProvider.get());
  }

  public static SecureStorageManager proxyProvide(AppModule instance,
      SecureStorageManagerImpl provider) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSecureStorageManager(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecureStorageManager get() {
    return provideFromProvider(module, providerProvider);
  }
}
