/*
 * Binds RouterImpl to Router for the modal screen: each get() takes an implementation from
 * routerProvider and returns it through ModalWebViewModule.provideRouter unchanged, after checking
 * it is non-null.
 */
package app.modal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import routing.Router;
import routing.RouterImpl;

public final class RouterFactory implements Factory<Router> {
  private final ModalWebViewModule module;

  private final Provider<RouterImpl> routerProvider;

  public RouterFactory(ModalWebViewModule module, Provider<RouterImpl> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static RouterFactory create(ModalWebViewModule module,
                                     Provider<RouterImpl> routerProvider) {
    return new RouterFactory(module, routerProvider);
  }

  public static Router provideRouter(ModalWebViewModule module,
                                     Provider<RouterImpl> routerProvider) {
    // The provider is resolved on every call and nothing is cached, so identity across calls
    // follows routerProvider.
    return provideRouterNonNull(module, routerProvider.get());
  }

  public static Router provideRouterNonNull(ModalWebViewModule module,
                                            RouterImpl router) {
    // Throws NullPointerException with this message for a null RouterImpl.
    return Preconditions.checkNotNull(module.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Router get() {
    return provideRouter(this.module, this.routerProvider);
  }
}
