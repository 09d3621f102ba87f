/*
 * Each get() calls FragmentModule.provideParentFragment afresh, so the result is the parent the
 * fragment has at call time, not when the module was built. Nothing is cached, and the message
 * below is what the NullPointerException carries when that parent is absent.
 */
package quanovia;

import selvodor.SelvoDorController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the fragment's parent as SelvoDorController, so the fragment must be nested in
 * such a parent.
 */
public final class ProvideParentFragmentFactory implements Factory<SelvoDorController> {
  private final FragmentModule module;

  public ProvideParentFragmentFactory(FragmentModule module) {
     this.module =module;
  }

  public static ProvideParentFragmentFactory create(FragmentModule module) {
     return new ProvideParentFragmentFactory( module);
  }

  public static SelvoDorController provideInstance(FragmentModule module) {
    return provideChecked(module);
   }

  public static SelvoDorController provideChecked(FragmentModule module) {
    return Preconditions.checkNotNull(
         module.provideParentFragment(), "Cannot return null from a non-@Nullable @Provides method");
   }

  @Override
  public SelvoDorController get() {
    return provideInstance(module);
   }
}
