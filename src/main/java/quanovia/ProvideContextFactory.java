/*
 * Supplies the Context from FragmentModule.provideActivity on every get(). When the fragment has
 * no activity yet, the module returns null and checkNotNull throws NullPointerException with the
 * message below.
 */
package quanovia;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public ProvideContextFactory(FragmentModule module) {
     this.module =module;
  }

  public static ProvideContextFactory create(FragmentModule module) {
     return new ProvideContextFactory( module);
  }

  public static Context provideInstance(FragmentModule module) {
    return provideChecked(module);
   }

  /**
   * No caching, so each call reads the activity afresh.
   */
  public static Context provideChecked(FragmentModule module) {
    return Preconditions.checkNotNull(
         module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public Context get() {
    return provideInstance(module);
   }
}
