/*
 * Supplies the enclosing fragment's ParentCallbacks, as found by FragmentModule through
 * getParentFragment and a cast.
 */
package app.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import parent.ParentCallbacks;

public final class ParentCallbacksFactory implements Factory<ParentCallbacks> {
  private final FragmentModule module;

  public ParentCallbacksFactory(FragmentModule module) {
    this.module = module;
  }

  public static ParentCallbacksFactory create(FragmentModule module) {
    return new ParentCallbacksFactory(module);
  }

  public static ParentCallbacks provideParentCallbacks(FragmentModule module) {
    return provideParentCallbacksNonNull(module);
  }

  public static ParentCallbacks provideParentCallbacksNonNull(FragmentModule module) {
    // A fragment with no parent yields null, which fails here with NullPointerException; a parent
    // of another type fails earlier in the module's cast.
    return Preconditions.checkNotNull(module.provideParentCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ParentCallbacks get() {
    return provideParentCallbacks(this.module);
  }
}
