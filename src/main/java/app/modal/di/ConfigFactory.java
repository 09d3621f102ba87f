/*
 * Supplies PermissionHelper by taking a PermissionHelperImpl from configProvider and returning it
 * through ModalWebViewModule.provideConfig, which returns its argument unchanged. Because
 * provideConfig is protected, a subclass of the module may override it and this factory will call
 * the override; this class can reach it because it shares the module's package.
 */
package app.modal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import permissions.PermissionHelper;
import permissions.PermissionHelperImpl;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<PermissionHelper> {
  private final ModalWebViewModule module;

  /**
   * Yields the PermissionHelperImpl; queried anew on every get().
   */
  private final Provider<PermissionHelperImpl> configProvider;

  public ConfigFactory(ModalWebViewModule module, Provider<PermissionHelperImpl> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ConfigFactory create(ModalWebViewModule module,
                                     Provider<PermissionHelperImpl> configProvider) {
    return new ConfigFactory(module, configProvider);
  }

  public static PermissionHelper provideConfig(ModalWebViewModule module,
                                         Provider<PermissionHelperImpl> configProvider) {
    return provideConfigNonNull(module, configProvider.get());
  }

  public static PermissionHelper provideConfigNonNull(ModalWebViewModule module,
                                                PermissionHelperImpl config) {
    // Throws NullPointerException with this message if the helper returned is null.
    return Preconditions.checkNotNull(module.provideConfig(config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionHelper get() {
    return provideConfig(this.module, this.configProvider);
  }
}
