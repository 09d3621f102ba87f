/*
 * Dagger factory for the IITSOFramework. Both get and the static provide delegate to
 * provideIitsoFramework, which asks the held ItsoInjectionModule each time. Nothing is cached, so
 * any reuse depends on the module or on a scoping wrapper around this factory.
 */
package ixratec;

import com.ecebs.rtd.enabler.IITSOFramework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IitsoFrameworkProvider implements Factory<IITSOFramework> {
  private final ItsoInjectionModule module;

  public IitsoFrameworkProvider(ItsoInjectionModule module) {
    this.module = module;
  }

  @Override
  public IITSOFramework get() {
    return provide(module);
  }

  public static IitsoFrameworkProvider create(ItsoInjectionModule module) {
    return new IitsoFrameworkProvider(module);
  }

  public static IITSOFramework provide(ItsoInjectionModule instance) {
    return provideIitsoFramework(instance);
  }

  public static IITSOFramework provideIitsoFramework(ItsoInjectionModule instance) {
    // Calls the module's provideItsoFramework and fails with the Preconditions message instead of
    // passing a null onward.
    return Preconditions.checkNotNull(instance.provideItsoFramework(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
