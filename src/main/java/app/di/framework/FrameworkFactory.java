/*
 * Supplies the IITSOFramework returned by ItsoFactory.getItsoFramework. get() routes through
 * createFramework to provideFramework, which asks the module again on each call.
 */
package app.di.framework;

import com.ecebs.rtd.enabler.IITSOFramework;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkFactory implements Factory<IITSOFramework> {
  private final ItsoFactory module;

  public FrameworkFactory(ItsoFactory module) {
    this.module = module;
  }

  public static FrameworkFactory create(ItsoFactory module) {
    return new FrameworkFactory(module);
  }

  public static IITSOFramework createFramework(ItsoFactory instance) {
    return provideFramework(instance);
  }

  public static IITSOFramework provideFramework(ItsoFactory instance) {
    // A null from getItsoFramework becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getItsoFramework(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IITSOFramework get() {
    return createFramework(module);
  }
}
