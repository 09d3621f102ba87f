/*
 * Each get() takes a ComponentLifecycleHandlerImpl from the provider and passes it through
 * FragmentModule.bindLifecycleHandler. That method returns the same object typed as the
 * ComponentLifecycleHandler interface. The null check therefore fails only when the provider
 * itself returns null, throwing NullPointerException.
 */
package quanovia;

import app.di.components.ComponentLifecycleHandler;
import app.di.components.ComponentLifecycleHandlerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindLifecycleHandlerFactory implements Factory<ComponentLifecycleHandler> {
  private final FragmentModule module;

  /**
   * Resolved on every get() with no caching here, so the provider's scope decides whether callers
   * share one handler.
   */
  private final Provider<ComponentLifecycleHandlerImpl> provider;

  public BindLifecycleHandlerFactory(FragmentModule module, Provider<ComponentLifecycleHandlerImpl> provider) {
     this.module =module;
    this.provider = provider;
  }

  public static BindLifecycleHandlerFactory create(FragmentModule module, Provider<ComponentLifecycleHandlerImpl> provider) {
     return new BindLifecycleHandlerFactory( module, provider);
  }

  public static ComponentLifecycleHandler provideInstance(FragmentModule module, Provider<ComponentLifecycleHandlerImpl> provider) {
    return provideChecked(module, provider.get());
   }

  public static ComponentLifecycleHandler provideChecked(FragmentModule module, ComponentLifecycleHandlerImpl impl) {
    return Preconditions.checkNotNull(
         module.bindLifecycleHandler(impl), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public ComponentLifecycleHandler get() {
    return provideInstance(module, provider);
   }
}
