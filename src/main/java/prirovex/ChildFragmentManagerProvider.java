/*
 * Dagger factory that returns the child FragmentManager of the FragmentHost held by
 * FragmentModule. The manager is looked up on every get, so it always belongs to the host the
 * module was built with. A null manager fails the Preconditions check.
 */
package prirovex;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildFragmentManagerProvider implements Factory<FragmentManager> {
  private final FragmentModule module;

  public ChildFragmentManagerProvider(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provide(module);
  }

  public static ChildFragmentManagerProvider create(FragmentModule module) {
    return new ChildFragmentManagerProvider(module);
  }

  public static FragmentManager provide(FragmentModule instance) {
    return provideChildFragmentManager(instance);
  }

  public static FragmentManager provideChildFragmentManager(FragmentModule instance) {
    // The module reads getChildFragmentManager from its host fragment at each call.
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
