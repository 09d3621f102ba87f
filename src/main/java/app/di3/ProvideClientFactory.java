/*
 * get() calls provideFromProvider, which pulls the PermissionPresenter, then proxyProvide passes
 * it to HostActivityBase.adaptPresenter and null-checks the returned PermissionHelper.
 */
package app.di3;

import permissions.PermissionPresenter;
import permission.PermissionHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PermissionHelper, built by HostActivityBase.adaptPresenter from a PermissionPresenter.
 * Nothing is cached here: each get() resolves the checker again and calls the module again.
 */
public final class ProvideClientFactory implements Factory<PermissionHelper> {
  /**
   * Module whose adaptPresenter does the conversion; it stays fixed for this factory's lifetime.
   */
  private final HostActivityBase module;

  /**
   * Supplies the PermissionPresenter argument for each call.
   */
  private final Provider<PermissionPresenter> providerProvider;

  public ProvideClientFactory(HostActivityBase module,
      Provider<PermissionPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProvideClientFactory create(HostActivityBase module,
      Provider<PermissionPresenter> providerProvider) {
    return new ProvideClientFactory(module, providerProvider);
  }

  public static PermissionHelper provideFromProvider(HostActivityBase module,
      Provider<PermissionPresenter> providerProvider) {
    return proxyProvide(module, providerProvider.get());
  }

  public static PermissionHelper proxyProvide(HostActivityBase instance,
      PermissionPresenter provider) {
    // A null PermissionHelper from adaptPresenter throws NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.adaptPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionHelper get() {
    return provideFromProvider(module, providerProvider);
  }
}
