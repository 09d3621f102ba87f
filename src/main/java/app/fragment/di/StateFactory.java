/*
 * Supplies a StopsState; FragmentModule.provideState builds a new one with the no-argument
 * constructor per call, so each get() gives a distinct state.
 */
package app.fragment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import stops.StopsState;

public final class StateFactory implements Factory<StopsState> {
  private final FragmentModule module;

  public StateFactory(FragmentModule module) {
    this.module = module;
  }

  public static StateFactory create(FragmentModule module) {
    return new StateFactory(module);
  }

  public static StopsState provideState(FragmentModule module) {
    return provideStateNonNull(module);
  }

  public static StopsState provideStateNonNull(FragmentModule module) {
    // The module always constructs a new object, so this check cannot fail with the module as
    // written.
    return Preconditions.checkNotNull(module.provideState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StopsState get() {
    return provideState(this.module);
  }
}
