/*
 * Supplies PelvoNorCallbacks by asking FragmentModule, whose provideCallbacks hands back the
 * fragment it was built with; get() and provideCallbacks both end in provideCallbacksNonNull.
 */
package app.fragment.di;

import app.pelvonor.PelvoNorCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the fragment itself as PelvoNorCallbacks.
 */
public final class CallbacksFactory implements Factory<PelvoNorCallbacks> {
  private final FragmentModule module;

  public CallbacksFactory(FragmentModule module) {
    this.module = module;
  }

  public static CallbacksFactory create(FragmentModule module) {
    return new CallbacksFactory(module);
  }

  public static PelvoNorCallbacks provideCallbacks(FragmentModule module) {
    return provideCallbacksNonNull(module);
  }

  public static PelvoNorCallbacks provideCallbacksNonNull(FragmentModule module) {
    // A module made with the no-argument constructor holds no fragment, so this check fails with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PelvoNorCallbacks get() {
    return provideCallbacks(this.module);
  }
}
