/*
 * Supplies the fragment's host Activity for injection: get() and the static provideActivity both
 * route to provideActivityNonNull, which asks FragmentModule and rejects a null result.
 */
package app.fragment.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public ActivityFactory(FragmentModule module) {
    this.module = module;
  }

  public static ActivityFactory create(FragmentModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideActivity(FragmentModule module) {
    return provideActivityNonNull(module);
  }

  public static Activity provideActivityNonNull(FragmentModule module) {
    // Throws NullPointerException with this message when the module returns null, for example when
    // the fragment is not attached and getActivity() yields null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideActivity(this.module);
  }
}
