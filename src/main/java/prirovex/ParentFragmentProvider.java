/*
 * Dagger factory that returns the module's FragmentHost, typed as FragmentHostView, calling
 * getFragment on every get and throwing if it is null.
 */
package prirovex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fragmenthost.FragmentHostView;

public final class ParentFragmentProvider implements Factory<FragmentHostView> {
  private final FragmentModule module;

  public ParentFragmentProvider(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentHostView get() {
    return provide(module);
  }

  public static ParentFragmentProvider create(FragmentModule module) {
    return new ParentFragmentProvider(module);
  }

  public static FragmentHostView provide(FragmentModule instance) {
    return provideParentFragment(instance);
  }

  public static FragmentHostView provideParentFragment(FragmentModule instance) {
    // getFragment returns the host passed to the FragmentModule constructor, so a module built
    // with null fails here.
    return Preconditions.checkNotNull(instance.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
