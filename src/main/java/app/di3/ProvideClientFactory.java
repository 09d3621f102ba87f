package app.di3;

import app.permissions.PermissionChecker;
import app.permissions.PermissionHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PermissionHelper, built by HostActivityBase.adaptPresenter from a PermissionChecker.
 * Nothing is cached here: each get() resolves the checker again and calls the module again.
 */
public final class ProvideClientFactory implements Factory<PermissionHelper> {
  private final HostActivityBase module;

  private final Provider<PermissionChecker> providerProvider;

  public ProvideClientFactory(HostActivityBase module,
      Provider<PermissionChecker> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideClientFactory create(HostActivityBase module,
      Provider<PermissionChecker> providerProvider) {
    return new ProvideClientFactory(module, providerProvider);
  }

  public static PermissionHelper provideFromProvider(HostActivityBase module,
      Provider<PermissionChecker> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static PermissionHelper proxyProvide(HostActivityBase instance,
      PermissionChecker provider) {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.adaptPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionHelper get() {
    return provideFromProvider(module, providerProvider);
  }
}
